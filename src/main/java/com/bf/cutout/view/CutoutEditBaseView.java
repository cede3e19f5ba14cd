package com.bf.cutout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bf.cutout.bean.EditEmojiBean;
import com.bf.cutout.bean.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with cut-out beans laid over it. The picture is fitted and centred; {@link #mAttacher}
 * pans it (one finger) and zooms it (two fingers), beans included. Edit mode works on the selected
 * bean only (mode 1: brush strokes).
 */
public class CutoutEditBaseView extends AppCompatImageView {

    /** Told of a touch on the view: 0 while a pop-up is shown, 1 when a finger goes down. */
    public interface OnTouchDownListener {
        void onTouchDown(int type);
    }

    protected Bitmap mSrcBitmap;
    protected final List<EditEmojiBean> mBeans = new ArrayList<>();
    protected int mSelectIndex = -1;
    protected EditEmojiBean mCurrentTouchBean;
    /** The shown picture's rect in view coordinates. */
    protected final RectF mDrawableRect = new RectF();
    protected final RectF mRect = new RectF();
    protected boolean mIsInit;
    protected boolean mHasPopView;
    protected boolean mNeedNotScale;
    protected boolean mIsClick, mIsClickDelete, mIsClickFlip, mIsClickEdit;
    /** 4: gestures go to the attacher, 9: drawing, -1: none. */
    protected int mMode = -1;
    protected float mDownX, mDownY;
    protected OnTouchDownListener mListener;
    protected final Attacher mAttacher = new Attacher();
    private int mEditMode;
    private boolean mEditSelected;
    private boolean mShowOriginal;

    public CutoutEditBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setListener(OnTouchDownListener listener) {
        mListener = listener;
    }

    /** The picture the beans sit on. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        mSrcBitmap = bm;
        setImageBitmap2(bm);
    }

    /** Adds a bean, fitted into the middle half of the picture, and selects it. */
    public EditEmojiBean addEmoji(EmojiBean bean) {
        Bitmap bm = bean.getBitmap();
        float scale = Math.min(mDrawableRect.width() / 2 / bm.getWidth(), mDrawableRect.height() / 2 / bm.getHeight());
        float w = bm.getWidth() * scale, h = bm.getHeight() * scale;
        RectF rect = new RectF(mDrawableRect.centerX() - w / 2, mDrawableRect.centerY() - h / 2,
                mDrawableRect.centerX() + w / 2, mDrawableRect.centerY() + h / 2);
        EditEmojiBean edit = new EditEmojiBean(bean, rect);
        mBeans.add(edit);
        mSelectIndex = mBeans.size() - 1;
        refresh();
        return edit;
    }

    /** Shows a bitmap in place of the picture, keeping the picture's place on screen. */
    public void setImageBitmap2(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm == null) return;
        if (!mIsInit && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() * 1f / bm.getWidth(), getHeight() * 1f / bm.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate((getWidth() - bm.getWidth() * scale) / 2, (getHeight() - bm.getHeight() * scale) / 2);
            setImageMatrix(m);
            mIsInit = true;
        }
        mDrawableRect.set(0, 0, bm.getWidth(), bm.getHeight());
        getImageMatrix().mapRect(mDrawableRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mIsInit && mSrcBitmap != null) setImageBitmap2(mSrcBitmap);
    }

    public boolean isEditMode() {
        return mEditMode != 0;
    }

    /** 0 leaves edit mode, 1 brushes the selected bean. */
    public void setEditMode(int mode) {
        mEditMode = mode;
    }

    public boolean isDoodleMode() {
        return mEditMode == 1;
    }

    public boolean isEditSelected() {
        return mEditSelected;
    }

    public void setEditSelected(boolean selected) {
        mEditSelected = selected;
    }

    public EditEmojiBean getSelectBean() {
        return mSelectIndex >= 0 && mSelectIndex < mBeans.size() ? mBeans.get(mSelectIndex) : null;
    }

    public void refresh() {
        invalidate();
    }

    public void switchToEraser() {
        if (mCurrentTouchBean != null) mCurrentTouchBean.setCutOutType(true);
    }

    public void switchToSoftPen() {
        if (mCurrentTouchBean != null) mCurrentTouchBean.switchToSoftPen();
    }

    public void switchToHardPen() {
        if (mCurrentTouchBean != null) mCurrentTouchBean.switchToHardPen();
    }

    /** Shows the beans uncut. */
    public void showOriginalBitmap() {
        mShowOriginal = true;
        refresh();
    }

    /** Shows the beans cut. */
    public void showEffect() {
        mShowOriginal = false;
        refresh();
    }

    public void undo() {
        EditEmojiBean bean = getSelectBean();
        if (bean != null) bean.undo();
        refresh();
    }

    public void onDestroy() {
        mBeans.clear();
        mSelectIndex = -1;
        mCurrentTouchBean = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mBeans.size(); i++) {
            if (isEditMode() && i != mSelectIndex) continue;
            EditEmojiBean bean = mBeans.get(i);
            if (mShowOriginal) {
                canvas.save();
                canvas.clipRect(mDrawableRect);
                canvas.drawBitmap(bean.getEmojiBean().getBitmap(), null, bean.getRect(), null);
                canvas.restore();
            } else {
                bean.draw(canvas, mRect, mDrawableRect);
            }
        }
    }

    /** Pans and zooms the picture with its beans. */
    protected class Attacher {
        private float mLastX, mLastY, mLastSpan;

        public boolean onTouch(View v, MotionEvent event) {
            float x = 0, y = 0;
            int n = event.getPointerCount();
            for (int i = 0; i < n; i++) {
                x += event.getX(i) / n;
                y += event.getY(i) / n;
            }
            float span = n > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                Matrix delta = new Matrix();
                if (n > 1 && mLastSpan > 0) delta.postScale(span / mLastSpan, span / mLastSpan, x, y);
                delta.postTranslate(x - mLastX, y - mLastY);
                Matrix m = new Matrix(getImageMatrix());
                m.postConcat(delta);
                setImageMatrix(m);
                delta.mapRect(mDrawableRect);
                for (EditEmojiBean bean : mBeans) delta.mapRect(bean.getRect());
                refresh();
            }
            mLastX = x;
            mLastY = y;
            mLastSpan = span;
            return true;
        }
    }
}
