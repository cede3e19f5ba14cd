package com.bf.cutout.res;

import android.graphics.Bitmap;

/**
 * The background picture of a cutout template.
 */
public class ImageCutoutResource {
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
