package com.bf.cutout.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** Receives the results of a cutout presenter. */
public interface ICutView {
    void cutMaskFinish(Bitmap result, int index, boolean isCutToOut);

    void contoursFinish(Bitmap result, int index, boolean isCutToOut, RectF rectForZoom);

    void contoursRectFinish(RectF rectF);

    void saveFinish(Bitmap result, int index, boolean isCutToOut);

    void outlineFinish(Bitmap result, int index, boolean isCutToOut);
}
