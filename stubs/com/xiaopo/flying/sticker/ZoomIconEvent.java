// Stands in for StickerView's zoom-and-rotate icon event (not served): turns and scales the
// sticker about its centre so that the dragged corner follows the finger.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, Sticker sticker, MotionEvent event, float downX, float downY) {
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(c);
        double before = Math.hypot(downX - c[0], downY - c[1]);
        double after = Math.hypot(event.getX() - c[0], event.getY() - c[1]);
        if (before < 1 || after < 1) return;
        float scale = (float) (after / before);
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - c[1], event.getX() - c[0])
            - Math.atan2(downY - c[1], downX - c[0]));
        Matrix m = sticker.getMatrix();
        m.postScale(scale, scale, c[0], c[1]);
        m.postRotate(degrees, c[0], c[1]);
    }
}
