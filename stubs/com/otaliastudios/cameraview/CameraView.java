// Stands in for CameraView (com.otaliastudios:cameraview), whose engine finds no camera on these machines:
// a camera with a plain frame (grey, the facing's name at its top left). The preview shows the frame, mirrored
// for the front camera as a phone's front preview is; takePicture hands the frame as the camera takes it
// (unmirrored, the preview's size) to the listeners as a PictureResult.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile Facing facing = Facing.BACK;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public Facing getFacing() {
        return facing;
    }

    /** May be called off the main thread, as the camera's own setter may. */
    public void setFacing(Facing facing) {
        this.facing = facing;
        postInvalidate();
    }

    /** The frame is there while the view is; there is no camera to open or close with the owner. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void takePicture() {
        Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(frame));
        PictureResult result = new PictureResult(frame);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (facing == Facing.FRONT) {
            canvas.scale(-1, 1, getWidth() / 2f, 0);
        }
        drawFrame(canvas);
    }

    private void drawFrame(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        canvas.drawText(facing.name(), textPaint.getTextSize() / 2, textPaint.getTextSize() * 1.5f, textPaint);
    }
}
