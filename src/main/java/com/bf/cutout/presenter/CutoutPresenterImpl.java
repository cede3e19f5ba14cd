package com.bf.cutout.presenter;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import com.bf.cutout.bean.EditEmojiBean;
import com.bf.cutout.view.ICutView;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cuts a picture by its mask (255 keeps a pixel, 0 cuts it away). Brush strokes are painted into
 * the mask (erase strokes with 0, restore strokes with 255), and the cut is the picture with the
 * mask, scaled to its size, as its alpha.
 */
public class CutoutPresenterImpl {

    private final ICutView mView;
    private final boolean mScaleIsOne;
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Bitmap mSrc;
    private Mat mMask;
    private int mScale = 1;

    public CutoutPresenterImpl(ICutView view, boolean scaleIsOne) {
        mView = view;
        mScaleIsOne = scaleIsOne;
    }

    /** The picture to cut (already shrunk by scale) and the mask to work on. */
    public void onPreCut(Bitmap src, Mat mask, int scale) {
        mSrc = src;
        mMask = mask;
        mScale = mScaleIsOne ? 1 : scale;
    }

    public Mat getMask() {
        return mMask;
    }

    public void setMask(Mat mask) {
        mMask = mask;
    }

    /** Paints the strokes (none when null) into the mask and returns the cut, on the calling thread. */
    public synchronized Bitmap manualCut(List<EditEmojiBean.ActionPath> paths, boolean isCutToOut) {
        if (paths != null && mMask != null) paint(paths);
        return apply();
    }

    /** Like manualCut on a worker thread; the view gets the cut in cutMaskFinish on the main thread. */
    public void cut(final boolean saveOperating, List<EditEmojiBean.ActionPath> paths) {
        final List<EditEmojiBean.ActionPath> copy = new ArrayList<>(paths);
        mWorker.execute(() -> {
            final Bitmap result = manualCut(copy, true);
            mMain.post(() -> mView.cutMaskFinish(result, 0, saveOperating));
        });
    }

    /** The cut at the picture's full size (the shrunk picture scaled back by scale). */
    public synchronized Bitmap save(List<EditEmojiBean.ActionPath> paths) {
        if (paths != null && mMask != null) paint(paths);
        Bitmap cut = apply();
        if (cut == null || mScale == 1) return cut;
        return Bitmap.createScaledBitmap(cut, cut.getWidth() * mScale, cut.getHeight() * mScale, true);
    }

    /** Lets go of the picture; the mask stays with its owner. */
    public synchronized void release() {
        mSrc = null;
    }

    public void onDestory() {
        release();
        mWorker.shutdown();
    }

    private void paint(List<EditEmojiBean.ActionPath> paths) {
        int cols = mMask.cols(), rows = mMask.rows();
        int[] px = new int[cols * rows];
        for (int i = 0; i < px.length; i++) {
            int v = mMask.get(i / cols, i % cols) & 0xff;
            px[i] = Color.rgb(v, v, v);
        }
        Bitmap canvasBmp = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
        canvasBmp.setPixels(px, 0, cols, 0, 0, cols, rows);
        Canvas canvas = new Canvas(canvasBmp);
        Matrix toMask = new Matrix();
        toMask.setScale(cols, rows);
        Path path = new Path();
        for (EditEmojiBean.ActionPath action : paths) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(Math.max(1f, action.width * cols));
            paint.setColor(action.isErase ? Color.BLACK : Color.WHITE);
            if (action.isSoft) paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, action.width * cols / 4), BlurMaskFilter.Blur.NORMAL));
            action.path.transform(toMask, path);
            canvas.drawPath(path, paint);
        }
        canvasBmp.getPixels(px, 0, cols, 0, 0, cols, rows);
        for (int i = 0; i < px.length; i++) mMask.put(i / cols, i % cols, (byte) Color.red(px[i]));
    }

    private Bitmap apply() {
        if (mSrc == null) return null;
        int w = mSrc.getWidth(), h = mSrc.getHeight();
        int[] px = new int[w * h];
        mSrc.getPixels(px, 0, w, 0, 0, w, h);
        if (mMask != null && mMask.rows() > 0 && mMask.cols() > 0) {
            for (int y = 0; y < h; y++) {
                int row = y * mMask.rows() / h;
                for (int x = 0; x < w; x++) {
                    int a = (mMask.get(row, x * mMask.cols() / w) & 0xff) * Color.alpha(px[y * w + x]) / 255;
                    px[y * w + x] = (px[y * w + x] & 0x00ffffff) | (a << 24);
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
