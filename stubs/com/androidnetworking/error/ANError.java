// Stands in for Fast Android Networking's error (not served).
package com.androidnetworking.error;

public class ANError extends Exception {
    private int errorCode;

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
