package com.bf.cutout.bean;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

/**
 * A cut-out picture laid over a cutout template, with the kind of cutout it came from.
 */
public class EmojiBean {
    private final Bitmap mBitmap;
    private int mCutoutType;
    private Mat mMask;
    private Bitmap mCutoutBmp;
    private boolean mShouldSaveAsHistory;

    public EmojiBean(Bitmap bitmap, int cutoutType) {
        mBitmap = bitmap;
        mCutoutType = cutoutType;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getCutoutType() {
        return mCutoutType;
    }

    public void setCutoutType(int cutoutType) {
        mCutoutType = cutoutType;
    }

    /** The mask of the cut, 255 where the picture is kept. */
    public Mat getMask() {
        return mMask;
    }

    public void setMask(Mat mask) {
        mMask = mask;
    }

    public Bitmap getCutoutBmp() {
        return mCutoutBmp;
    }

    public void setCutoutBmp(Bitmap cutoutBmp) {
        mCutoutBmp = cutoutBmp;
    }

    public boolean isShouldSaveAsHistory() {
        return mShouldSaveAsHistory;
    }

    public void setShouldSaveAsHistory(boolean shouldSaveAsHistory) {
        mShouldSaveAsHistory = shouldSaveAsHistory;
    }

    /** The divisor the picture is shrunk by for cutting: 1 up to 1024 px on its longer side. */
    public int getScale() {
        return Math.max(1, Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 1024);
    }
}
