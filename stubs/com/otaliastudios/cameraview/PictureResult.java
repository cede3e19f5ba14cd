// Stands in for cameraview's PictureResult (see CameraView here): the frame the stand-in camera took.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {
    private final Bitmap frame;

    PictureResult(Bitmap frame) {
        this.frame = frame;
    }

    /** Hands the frame, scaled down to fit maxWidth x maxHeight where it is larger, to the callback on the main thread. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        float scale = Math.min(1f, Math.min(maxWidth / (float) frame.getWidth(), maxHeight / (float) frame.getHeight()));
        Bitmap bitmap = scale < 1f
                ? Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale), Math.round(frame.getHeight() * scale), true)
                : frame;
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}
