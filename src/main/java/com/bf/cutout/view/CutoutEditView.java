package com.bf.cutout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bf.cutout.bean.EmojiBean;
import com.bf.cutout.res.ImageCutoutResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a cutout template's background with the cut-out pictures fitted over it, centred.
 */
public class CutoutEditView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final List<EmojiBean> mEmojis = new ArrayList<>();
    private ImageCutoutResource mResource;

    public CutoutEditView(Context context) {
        super(context);
    }

    public CutoutEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutoutEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCutoutResourece(ImageCutoutResource resource) {
        mResource = resource;
        postInvalidate();
    }

    public void reset() {
        mEmojis.clear();
        postInvalidate();
    }

    public void addEmoji(EmojiBean bean) {
        mEmojis.add(bean);
        postInvalidate();
    }

    /**
     * A new mutable picture at the background's size (the view's size without one), drawn as the
     * view draws its content.
     */
    public Bitmap getDstBitmap() {
        Bitmap bg = mResource == null ? null : mResource.getBitmap();
        int w = Math.max(bg != null ? bg.getWidth() : getWidth(), 1);
        int h = Math.max(bg != null ? bg.getHeight() : getHeight(), 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(out), w, h);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas, getWidth(), getHeight());
    }

    private void drawContent(Canvas canvas, int w, int h) {
        Bitmap bg = mResource == null ? null : mResource.getBitmap();
        if (bg != null) canvas.drawBitmap(bg, null, fit(bg, w, h), mPaint);
        for (EmojiBean bean : mEmojis) {
            Bitmap bm = bean.getBitmap();
            if (bm != null) canvas.drawBitmap(bm, null, fit(bm, w, h), mPaint);
        }
    }

    private static RectF fit(Bitmap bm, int w, int h) {
        float scale = Math.min(w * 1f / bm.getWidth(), h * 1f / bm.getHeight());
        float sw = bm.getWidth() * scale, sh = bm.getHeight() * scale;
        return new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
    }
}
