package com.bf.cutout.bean;

import android.graphics.Bitmap;

/**
 * A cut-out picture laid over a cutout template, with the kind of cutout it came from.
 */
public class EmojiBean {
    private final Bitmap mBitmap;
    private int mCutoutType;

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
}
