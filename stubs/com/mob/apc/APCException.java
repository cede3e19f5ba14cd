// Stands in for MobTech APC's exception (not served).
package com.mob.apc;

public class APCException extends Exception {
    public APCException(String message) {
        super(message);
    }

    public APCException(Throwable cause) {
        super(cause);
    }
}
