/*
 * Captures a View as a sequence of ARGB_8888 bitmaps at a fixed frame rate, passes the collected
 * list to GifUtil.generateGIF and reports the resulting path or any error to a RecordListener.
 */
package com.bf.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ViewRecorder {

    public interface RecordListener {
        void onAnimatedSuccess(@NonNull String file);

        void onError(@NonNull Throwable throwable);
    }

    public static void record(View view, int frameInSec, long maxRecordDuration, @Nullable String outputFile, @NonNull RecordListener listener) {
        // Example: frameInSec 10 with maxRecordDuration 3000 ms gives 10 * 3.0 = 30 frames and an
        // interval of 1000 / 10 = 100 ms; 30 fps truncates to 33 ms, and frameInSec 0 throws
        // ArithmeticException on the next line.
        long frameCount = (long) (frameInSec * (maxRecordDuration * 1f / 1000));
        long interval = 1000 / frameInSec;
        Observable.intervalRange(1L, frameCount, 0L, interval, TimeUnit.MILLISECONDS)
            .map(time -> {
                // Each frame draws the view's current state into a fresh bitmap sized to the view;
                // a zero width or height makes createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                return bitmap;
            })
            .collect(() -> new ArrayList<Bitmap>(), (list, bitmap) -> list.add(bitmap))
            .map(list -> {
                // The default name uses the external cache directory plus the current millis, and
                // a non-null outputFile replaces it.
                String filename = view.getContext().getExternalCacheDir().getAbsolutePath() +
                    "/" + System.currentTimeMillis() + ".gif";
                if (outputFile != null) {
                    filename = outputFile;
                }
                return GifUtil.generateGIF(frameInSec, list, filename);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                s -> listener.onAnimatedSuccess(s),
                throwable -> listener.onError(throwable)
            );
    }
}
