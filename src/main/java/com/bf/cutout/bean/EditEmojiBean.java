package com.bf.cutout.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link EmojiBean} placed on the edit canvas: its rect in view coordinates, its rotation and
 * flips, the hollow (cut) picture shown in place of its own, and the brush strokes made on it.
 * Strokes are kept relative to the bean (0..1 of its width and height), so they apply to a mask
 * of any size.
 */
public class EditEmojiBean {

    /** One brush stroke: erase (cut away) or restore, soft or hard edged. */
    public static class ActionPath {
        public final Path path = new Path();
        /** Stroke width as a share of the bean's width. */
        public final float width;
        public final boolean isErase;
        public final boolean isSoft;

        ActionPath(float width, boolean isErase, boolean isSoft) {
            this.width = width;
            this.isErase = isErase;
            this.isSoft = isSoft;
        }
    }

    private final EmojiBean mEmojiBean;
    private final RectF mRect;
    private float mDegree;
    private boolean mFlipHorizontal;
    private boolean mFlipVertical;
    private Bitmap mHollowBmp;
    private final List<ActionPath> mActionPaths = new ArrayList<>();
    private ActionPath mCurrentPath;
    private final Path mLivePath = new Path();
    private float mStrokeWidth = 20;
    private boolean mShowStroke;
    private boolean mIsErase = true;
    private boolean mIsSoftPen;
    private boolean mIsSmartCut;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public EditEmojiBean(EmojiBean emojiBean, RectF rect) {
        mEmojiBean = emojiBean;
        mRect = rect;
    }

    public EmojiBean getEmojiBean() {
        return mEmojiBean;
    }

    public RectF getRect() {
        return mRect;
    }

    /** Maps a point of the view into the bean's unrotated, unflipped frame. */
    public Matrix getMatrix() {
        Matrix m = new Matrix();
        m.setRotate(-mDegree, mRect.centerX(), mRect.centerY());
        m.postScale(mFlipHorizontal ? -1 : 1, mFlipVertical ? -1 : 1, mRect.centerX(), mRect.centerY());
        return m;
    }

    public float getDegree() {
        return mDegree;
    }

    public boolean hasFlipHorizontal() {
        return mFlipHorizontal;
    }

    public boolean hasFlipVertical() {
        return mFlipVertical;
    }

    /** The cut picture once there is one, else the bean's own. */
    public Bitmap getCurrentBitmap() {
        return mHollowBmp != null && !mHollowBmp.isRecycled() ? mHollowBmp : mEmojiBean.getBitmap();
    }

    public void setHollowBmp(Bitmap hollowBmp) {
        mHollowBmp = hollowBmp;
    }

    public List<ActionPath> getActionPaths() {
        return mActionPaths;
    }

    /** Draws the bean (clipped to the shown picture), the stroke being made and the brush size being set. */
    public void draw(Canvas canvas, RectF rect, RectF drawableRect) {
        canvas.save();
        if (drawableRect != null) canvas.clipRect(drawableRect);
        float cx = mRect.centerX(), cy = mRect.centerY();
        canvas.rotate(mDegree, cx, cy);
        canvas.scale(mFlipHorizontal ? -1 : 1, mFlipVertical ? -1 : 1, cx, cy);
        Bitmap bitmap = getCurrentBitmap();
        if (bitmap != null && !bitmap.isRecycled()) canvas.drawBitmap(bitmap, null, mRect, mPaint);
        if (mCurrentPath != null) {
            Paint stroke = strokePaint(mIsErase ? Color.argb(153, 254, 44, 44) : Color.argb(153, 255, 255, 255));
            canvas.drawPath(mLivePath, stroke);
        }
        if (mShowStroke) {
            Paint ring = strokePaint(Color.WHITE);
            ring.setStrokeWidth(2);
            canvas.drawCircle(cx, cy, mStrokeWidth / 2, ring);
        }
        canvas.restore();
        if (rect != null) rect.set(mRect);
    }

    private Paint strokePaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(mStrokeWidth);
        p.setColor(color);
        return p;
    }

    /** true: strokes cut the picture away; false: they bring it back. */
    public void setCutOutType(boolean isErase) {
        mIsErase = isErase;
    }

    /** Sets the brush width in view pixels; the bean shows it until {@link #setStrokeWidthEnd()}. */
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mShowStroke = true;
    }

    public void setStrokeWidthEnd() {
        mShowStroke = false;
    }

    /** Drops the stroke being made. */
    public void resetPath() {
        mCurrentPath = null;
        mLivePath.reset();
    }

    public void setDownPoint(float x, float y) {
        mCurrentPath = new ActionPath(mStrokeWidth / mRect.width(), mIsErase, mIsSoftPen);
        mCurrentPath.path.moveTo(relX(x), relY(y));
        mLivePath.reset();
        mLivePath.moveTo(x, y);
    }

    public void setMovePoint(float x, float y) {
        if (mCurrentPath == null) return;
        mCurrentPath.path.lineTo(relX(x), relY(y));
        mLivePath.lineTo(x, y);
    }

    /** Ends the stroke and keeps it. */
    public void setUpPoint(float x, float y) {
        if (mCurrentPath == null) return;
        mCurrentPath.path.lineTo(relX(x), relY(y));
        mActionPaths.add(mCurrentPath);
        resetPath();
    }

    private float relX(float x) {
        return (x - mRect.left) / mRect.width();
    }

    private float relY(float y) {
        return (y - mRect.top) / mRect.height();
    }

    public void switchToSoftPen() {
        mIsSoftPen = true;
    }

    public void switchToHardPen() {
        mIsSoftPen = false;
    }

    public void switchToSmartCut() {
        mIsSmartCut = true;
    }

    public void switchToMamualCut() {
        mIsSmartCut = false;
    }

    /** The original/effect switch shows once a stroke was made. */
    public boolean isSwitchVisibity() {
        return !mActionPaths.isEmpty();
    }

    public boolean isUndoVisibity() {
        return !mActionPaths.isEmpty();
    }

    /** Takes back the last stroke. */
    public void undo() {
        if (!mActionPaths.isEmpty()) mActionPaths.remove(mActionPaths.size() - 1);
    }
}
