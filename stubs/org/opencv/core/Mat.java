// Stands in for OpenCV's Mat (the served Android AAR's native code does not run on the JVM): a
// single-channel byte matrix such as a cut-out mask, with clone and release.
package org.opencv.core;

public class Mat {
    private int rows;
    private int cols;
    private byte[] data;

    public Mat(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.data = new byte[rows * cols];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public byte get(int row, int col) {
        return data[row * cols + col];
    }

    public void put(int row, int col, byte value) {
        data[row * cols + col] = value;
    }

    @Override
    public Mat clone() {
        Mat copy = new Mat(rows, cols);
        System.arraycopy(data, 0, copy.data, 0, data.length);
        return copy;
    }

    public void release() {
        rows = 0;
        cols = 0;
        data = new byte[0];
    }
}
