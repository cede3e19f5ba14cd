/*
 * Lets the user refine the cutout of the selected sticker bean by brushing over it, with a live
 * preview and a corner magnifier. enterRefineMode clones the given mask into a working copy,
 * builds a translucent red background from the other beans, and primes a CutoutPresenterImpl with
 * a mutable, possibly downscaled copy of the bean's bitmap to draw the first cut. onTouchEvent
 * turns single-finger strokes inside the bean into path points (mode 9) and hands other gestures
 * to mAttacher (mode 4). cutOut replays the recorded action paths through the presenter, whose
 * cutMaskFinish callback updates the bean's hollow bitmap. confirmRefine or cancelRefine ends the
 * session, and both need enterRefineMode to have set mSelectedBean, mCutOutPresenter and mRedBgBmp
 * first.
 */
package com.bf.cutout.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bf.cutout.bean.EditEmojiBean;
import com.bf.cutout.presenter.CutoutPresenterImpl;
import com.bf.cutout.utils.BitmapUtils;
import com.bf.image.IStatusListener;
import com.bf.image.hair.CustomSizeSeekBar;
import com.bf.image.hair.OnSeekBarChangeListener;

import org.opencv.core.Mat;

/**
 * Receives brush-size changes as a seek-bar listener and cut results as an ICutView callback
 * target of CutoutPresenterImpl.
 */
public class RefineView extends CutoutEditBaseView implements OnSeekBarChangeListener, ICutView {


    private static final String TAG = "RefineView";
    public static final boolean isDstOut = true;  //true 擦除，  false 恢复显示
    /**
     * Holds the contour box in the same space as the selected bean's rect, because
     * contoursRectFinish offsets it by that rect's left and top.
     */
    public RectF mContoursRect;   //用于存储抠图后计算出来的边框，分析mask得出的

    private CutoutPresenterImpl mCutOutPresenter = null;

    private Bitmap mOrignalBmp = null;   //原始图
    private Bitmap mCutoutBmp = null;  //抠图后的bmp    恢复抠图效果的时候可以直接使用 而不需要重新cutout
    /**
     * Holds the progress mapped to 1..24 (progress/100*23+1, truncated to int), not pixels;
     * progress 50 gives 12.
     */
    private int mStrokeWidth = 0;     //笔刷的大小
    public float mTouchX, mTouchY;   //记录触摸点
    public boolean mIsDown = false;  //是否按下 放大镜显示用
    private Mat mOrgMask = null;  //当前bean的原始mask
    private Mat mOperateMask = null; //当前bean计算之后的mask
    /**
     * Integer divisor for the bean bitmap's size before cutting, so a scale of 2 halves both
     * sides.
     */
    private int mScale = 1;  //原始bean缩放等级  取原始bean的缩放等级
    private static final float MAX_TOUCH_SIZE = 120;  //点击右上角或者左上角提放大镜 的热区大小
    private int mTouchOutSideBoundsWidth = 2;  //边框宽度
    private Bitmap mRedBgBmp = null;  //红色背景半透明的effect  为了效率不需要每次都生成 只需要生成一次就可以复用
    private IStatusListener mStatusListener;
    private boolean isMasKFromOutline;   //标记当前mask是否为轮廓赋值的

    @Override
    public void onStartTrackingTouch(CustomSizeSeekBar seekBar) {

    }

    /**
     * Commits the stroke width to the bean once the slider is released; only in edit mode, where
     * mCurrentTouchBean has been set.
     */
    @Override
    public void onStopTrackingTouch(CustomSizeSeekBar seekBar) {
        if(isEditMode()){
            mCurrentTouchBean.setStrokeWidthEnd();
        }
    }


    public RefineView(Context context) {
        this(context, null, 0);
    }

    public RefineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private ProgressDialog mProgressDialog;
    private EditEmojiBean mSelectedBean;
    /**
     * Nothing in this class changes it from 1.0, so setBrushSize passes the brush size to the bean
     * unchanged.
     */
    private float mDefaultScale  = 1.0F; // for brush size
    private boolean mMutilPointers = false; //同时有两个触摸点
    /**
     * Divisor between the on-screen brush size and the size given to the bean; it stays 1.0 within
     * this class.
     */
    private float mCurrentScale = 1.0F;


    /**
     * Presenter callback for cut: the result becomes the touch bean's hollow bitmap, any dialog is
     * dropped, and postInvalidate requests a redraw, which works from any thread.
     */
    @Override
    public void cutMaskFinish(Bitmap result, int index, boolean isCutToOut) {
        mCurrentTouchBean.setHollowBmp(result);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        postInvalidate();
    }

    @Override
    public void contoursFinish(Bitmap result, int index, boolean isCutToOut, RectF rectForZoom) {
    }

    /**
     * Converts a contour box relative to the bean into the bean rect's space by adding its left
     * and top; bean at (100,200) and contour (10,20,50,60) give (110,220,150,260).
     */
    @Override
    public void contoursRectFinish(RectF rectF) {
        if (rectF != null && mSelectedBean != null) {
            final RectF selBeanRect = mSelectedBean.getRect();                                     //这里不能使用mDrawableRect.  因为这个时候还没有绘制
            final RectF newRect = new RectF(selBeanRect.left + rectF.left, selBeanRect.top + rectF.top, selBeanRect.left + rectF.left + rectF.width(), selBeanRect.top + rectF.top + rectF.height());

            mContoursRect = newRect;
        }

    }

    /**
     * Writes the working mask and result bitmap into the bean's data as cutout type 1 and flags it
     * for history. mOperateMask is handed to the bean and left alone, while release() is called on
     * mOrgMask. The red background is then recycled and the plain source bitmap is shown again.
     */
    @Override
    public void saveFinish(Bitmap result, int index, boolean isCutToOut) {
        Bitmap savaBmp = result;
        float scale = 1;

        if (scale != 1) {
            int w = (int) (savaBmp.getWidth() * scale);
            int h = (int) (savaBmp.getHeight() * scale);
            savaBmp = Bitmap.createScaledBitmap(savaBmp, w, h, true);
        }

        mSelectedBean.getEmojiBean().setCutoutType(1);
        mSelectedBean.getEmojiBean().setMask(mOperateMask);
        mSelectedBean.getEmojiBean().setCutoutBmp(savaBmp);
        mSelectedBean.getEmojiBean().setShouldSaveAsHistory(true);

        if (mOrgMask != null) {
            mOrgMask.release();
        }
        BitmapUtils.recycle(mRedBgBmp);
        mRedBgBmp = null;
        setImageBitmap2(mSrcBitmap);
    }

    /**
     * Saves synchronously through the presenter and commits the result at once; mCutOutPresenter
     * must exist, so enterRefineMode has to run first.
     */
    public void confirmRefine() {
        saveFinish(mCutOutPresenter.save(null), 0, true);
    }

    /**
     * Drops the session without storing anything; release() is called on the original mask only when it
     * came from an outline, and the display goes back to the source bitmap.
     */
    public void cancelRefine() {
        if (mCutOutPresenter != null) {
            mCutOutPresenter.release();
        }
        if (isMasKFromOutline && mOrgMask != null) {                                //是轮廓的话需要自己释放计算得来的mask
            mOrgMask.release();
        }
        BitmapUtils.recycle(mRedBgBmp);
        mRedBgBmp = null;
        setImageBitmap2(mSrcBitmap);
    }

    public boolean enterRefineMode(Mat mask, boolean isFromOutline) {
        // Switches this view to a software layer before anything of refine mode is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The caller's mask stays as mOrgMask, and edits go to a clone held in mOperateMask.
        setOrgMask(mask);
        setMasKFromOutline(isFromOutline);
        // getSelectBean also stores the bean in mSelectedBean, which the brush and presenter steps
        // below depend on.
        mSelectedBean = getSelectBean();

        // Returns false before any brush or presenter setup, though the masks and the outline flag
        // have already been set.
        if (mSelectedBean == null || mSrcBitmap == null) {
            return false;
        }

        // Base brush of 12.5 dp doubled to 25 dp in pixels; at density 2 this is 50 px.
        mStokenSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f, this.getResources().getDisplayMetrics()) * 2 / 1.0f;


        // The brush circle is 1.25 times the stroke, so 50 px gives 62.5 px.
        mCircleSize = mStokenSize + mStokenSize / 4;

        mDistanceTouchSize = mCircleSize / 3;
        // With a 62.5 px circle the touch distance is about 20.8 px and the radius distance (31.25
        // + 10.42) * 1.414, about 58.9 px.
        mRadiusDistance = (mCircleSize / 2 + mDistanceTouchSize / 2) * (float) Math.sqrt(2);

        // Overwrites the sizes set above: progress 50 gives a 12.5 dp brush. It needs
        // mSelectedBean, hence it comes after the null check.
        onProgressChanged(null, 50, false);    //默认笔刷大小 作用到bean上
        // Recomputed because the line above changed mCircleSize.
        mDistanceTouchSize = mCircleSize / 3;

        // Built while the source bitmap is still displayed, since it reads the current image
        // matrix and mDrawableRect; only afterwards is it shown.
        mRedBgBmp = bgNonSelBean2RedBgbmp();
        setImageBitmap2(mRedBgBmp);

        mCurrentTouchBean = mSelectedBean;
        setEditMode(1);
        switchToEraser();
        switchToMamualCut();
        mCurrentTouchBean.setCutOutType(true);


        // Keeps the bean's own bitmap; the copy below is what gets cut, so this bitmap itself is
        // never drawn on.
        mOrignalBmp = mCurrentTouchBean.getEmojiBean().getBitmap();
        mScale = mCurrentTouchBean.getEmojiBean().getScale();

        // An existing presenter is released and then reused; a new one is created only on the
        // first entry, with the flag telling it whether the scale is 1.
        if (mCutOutPresenter != null) {
            mCutOutPresenter.release();
        }
        if (mCutOutPresenter == null) {
            mCutOutPresenter = new CutoutPresenterImpl(RefineView.this, mScale == 1);
        }

        // A mutable ARGB_8888 copy is made, then shrunk by integer division; 1000x800 at scale 2
        // becomes 500x400.
        Bitmap originBmp = mOrignalBmp.copy(Bitmap.Config.ARGB_8888, true);
        if (mScale != 1) {
            originBmp = (Bitmap.createScaledBitmap(originBmp, originBmp.getWidth() / mScale, originBmp.getHeight() / mScale, true));
        }

        mCutOutPresenter.onPreCut(originBmp, mOperateMask, mScale);
        // The first cut with no paths is cached in mCutoutBmp, so cutOut can reuse it when nothing
        // has been drawn.
        mCutoutBmp = mCutOutPresenter.manualCut(null, true);
        mSelectedBean.setHollowBmp(mCutoutBmp);
        refresh();

        mIsDown = false;
        // The brush-circle paint is created once and re-styled on every entry into refine mode.
        if (mDistanceTouchInterPaint == null) {
            mDistanceTouchInterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        mDistanceTouchInterPaint.setStyle(Paint.Style.STROKE);
        mDistanceTouchInterPaint.setStrokeWidth(1);
        mDistanceTouchInterPaint.setDither(true);
        mDistanceTouchInterPaint.setStrokeJoin(Paint.Join.ROUND);
        mDistanceTouchInterPaint.setColor(Color.WHITE);
        return true;
    }

    /**
     * Maps progress 0..100 to 1..24 dp in pixels, sends it to the bean divided by mCurrentScale,
     * and sizes the preview circle at 1.25 times the unscaled width.
     */
    public void setBrushProgress(int brushProgress) {
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((float) brushProgress / 100 * 23f + 1f), this.getResources().getDisplayMetrics());
        setBrushSize(strokeWidth / mCurrentScale);

        mCircleSize = strokeWidth + strokeWidth / 4;
    }

    @Override
    public void onProgressChanged(CustomSizeSeekBar seekBar, int progress, boolean fromUser) {
        // The int cast drops the fraction, so progress 50 yields 12, not 12.5.
        mStrokeWidth = (int) (((float) progress) / 100 * 23f + 1f);
        setBrushProgress(progress);
    }

    /**
     * Needs mSelectedBean to be set, or the bean call fails.
     */
    private void setBrushSize(float size) {
        mStokenSize = size;
        mSelectedBean.setStrokeWidth(mStokenSize / mDefaultScale);
    }


    /**
     * 创建一张底图，就是除了mSelecitedBean 其他的图标都是红色0.6透明的
     * 还原底图是只需要将这个底图drawbitmap就行
     */
    public Bitmap bgNonSelBean2RedBgbmp() {
        // Returns null without a live source bitmap; drawOutSideView then skips the magnifier,
        // since mRedBgBmp stays null.
        if (mSrcBitmap == null || mSrcBitmap.isRecycled()) {
            return null;
        }
        // Only indices 0 and 4 are read, which are the matrix's X and Y scale.
        Matrix curMatrix = getImageMatrix();
        float[] matrixValues = new float[10];
        curMatrix.getValues(matrixValues);

        // Sized like the source bitmap, so everything is drawn in bitmap pixels rather than view
        // pixels.
        Bitmap outputBmp = Bitmap.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas beanCanvas = new Canvas(outputBmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        // The source goes in first so the other beans land on top of it.
        beanCanvas.drawBitmap(mSrcBitmap, 0, 0, paint);
        int iconSize = mBeans.size();
        RectF r = new RectF();                                                      // r replace mRect such that mRect cost no impact.

        for (int i = 0; i < iconSize; i++) {
            // The selected bean is left out, so it is drawn live over this background by the bean
            // itself.
            if (i == mSelectIndex) {
                continue;
            }
            EditEmojiBean bean = mBeans.get(i);

            RectF rect = bean.getRect();
            /**
             *为什么要这么做呢
             * canvas.scale 不起作用 ，因为 本身mDrawableRect自带缩放 所以 需要mDrawableRect.left
             */
            r.left = rect.left - mDrawableRect.left;
            // With matrix scale 2, a bean at view x 300 and a drawable left of 100 gives r.left
            // 200, which the 1/2 canvas scale puts at bitmap x 100.
            r.top = rect.top - mDrawableRect.top;
            r.right = rect.right - mDrawableRect.left;
            r.bottom = rect.bottom - mDrawableRect.top;

            float cx = r.centerX();
            float cy = r.centerY();
            beanCanvas.save();
            // Scaling comes first, so the rotation and flips below pivot on the bean centre in the
            // unscaled coordinates of r.
            beanCanvas.scale(1 / matrixValues[0], 1 / matrixValues[4]);

            beanCanvas.rotate(bean.getDegree(), cx, cy);
            if (bean.hasFlipHorizontal())
                beanCanvas.scale(-1, 1, cx, cy);
            if (bean.hasFlipVertical())
                beanCanvas.scale(1, -1, cx, cy);
            // Need judge null
            Bitmap bitmap = bean.getCurrentBitmap();
            if (bitmap != null) {
                beanCanvas.drawBitmap(bitmap, null, r, null);
            }
            // Restored for each bean so that rotations and flips don't add up from one bean to the
            // next.
            beanCanvas.restore();
        }
        // drawColor blends over the whole bitmap, so the source background is tinted along with
        // the beans.
        beanCanvas.drawColor(Color.parseColor("#99FE2C2C"));
        return outputBmp;
    }


    /**
     * Draws nothing at all, not even the base image, when the source bitmap is missing or
     * recycled. While a finger is down, the brush circle and magnifier are drawn last so no bean
     * covers them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mSrcBitmap == null || mSrcBitmap.isRecycled()) {
            return;
        }
        super.onDraw(canvas);
        if (isDown()) {
            canvas.drawCircle(mTouchX, mTouchY, mCircleSize / 2, mDistanceTouchInterPaint);
            drawOutSideView(canvas, mTouchX, mTouchY);
        }
    }

    private Paint mTouchOutSidePaint;  //draw举行的paint，
    private Paint mDistanceTouchInterPaint;
    private float mTouchSize; //放大镜大小
    /**
     * mTouchRect is the magnifier box on screen; mCacheRect is the image area around the finger
     * that the box shows.
     */
    private RectF mTouchRect, mCacheRect;  //drawcircle结合，cache rect
    private boolean mIsLeft;  //目前是否显示在左边
    /**
     * mStokenSize is the brush size in pixels and mCircleSize the diameter of the circle drawn for
     * it.
     */
    private float mDistanceTouchSize, mCircleSize, mStokenSize, mRadiusDistance;

    /**
     * The magnifier side is the smallest of 120 and the displayed image's width and height; an
     * image shown at 300x90 gets a 90 px box.
     */
    private void countCurTouchSize(RectF rectF) {
        mTouchSize = Math.min(MAX_TOUCH_SIZE, rectF.width());
        mTouchSize = Math.min(mTouchSize, rectF.height());
    }


    private RectF mDrawableRectF;  //用于drawOutSideView
    /*  绘制放大镜等东西一定要放到最后绘制。否者会被别的图标覆盖掉*/
    private void drawOutSideView(Canvas canvas, float touchX, float touchY) {
        // No magnifier before enterRefineMode or after confirm or cancel, since mRedBgBmp is null
        // then.
        if (mRedBgBmp == null) {
            return;
        }
        Matrix curMatrix = getImageMatrix();
        //初始化
        if (mTouchOutSidePaint == null) {
            // One-time setup: a white border 4 px wide and a box that starts at the top-left
            // corner, inset by 2 px.
            mTouchOutSidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTouchOutSidePaint.setStyle(Paint.Style.STROKE);
            mTouchOutSidePaint.setColor(Color.WHITE);
            mTouchOutSidePaint.setStrokeWidth(mTouchOutSideBoundsWidth * 2);
            mTouchRect = new RectF();
            mCacheRect = new RectF();
            mDrawableRectF = new RectF();
            mDrawableRectF.set(0, 0, mRedBgBmp.getWidth(), mRedBgBmp.getHeight());
            curMatrix.mapRect(mDrawableRectF);
            countCurTouchSize(mDrawableRectF);
            mTouchRect.set(0, 0, mTouchSize, mTouchSize);
            mTouchRect.offset(mTouchOutSideBoundsWidth, mTouchOutSideBoundsWidth);
            mIsLeft = true;
        }
        // Recomputed on every frame because zooming and panning change the image matrix.
        mDrawableRectF.set(0, 0, mRedBgBmp.getWidth(), mRedBgBmp.getHeight());
        curMatrix.mapRect(mDrawableRectF);
        countCurTouchSize(mDrawableRectF);

        // When the finger reaches the box, the box jumps to the other top corner so it doesn't
        // hide the finger; otherwise it stays on its side and takes the new size.
        if (mTouchRect.contains(touchX, touchY)) {
            if (mIsLeft) {
                mIsLeft = false;
                mTouchRect.set(getWidth() - mTouchSize, 0, getWidth(), mTouchSize);
                mTouchRect.offset(-mTouchOutSideBoundsWidth, mTouchOutSideBoundsWidth);
            } else {
                mIsLeft = true;
                mTouchRect.set(0, 0, mTouchSize, mTouchSize);
                mTouchRect.offset(mTouchOutSideBoundsWidth, mTouchOutSideBoundsWidth);
            }
        } else {
            if (mIsLeft) {
                mTouchRect.set(0, 0, mTouchSize, mTouchSize);
                mTouchRect.offset(mTouchOutSideBoundsWidth, mTouchOutSideBoundsWidth);
            } else {
                mTouchRect.set(getWidth() - mTouchSize, 0, getWidth(), mTouchSize);
                mTouchRect.offset(-mTouchOutSideBoundsWidth, mTouchOutSideBoundsWidth);
            }
        }
        //居中
        //因为touchX,touchY是相对于imageView的location .必须是有像素的个区域才能取到
        float distanceW = mTouchSize / 2;
        // The window is centred on the finger and has the same side as the box.
        mCacheRect.set(touchX - distanceW, touchY - distanceW, touchX + distanceW, touchY + distanceW);

        float dx = 0;
        float dy = 0;

        // Shifts the window back inside the displayed image: with image left 50, touch x 60 and
        // size 120, left is 0, so dx is 50 and the window spans 50 to 170.
        if (mCacheRect.left < mDrawableRectF.left) {
            dx = mDrawableRectF.left - mCacheRect.left;
        } else if (mCacheRect.right > mDrawableRectF.right) {
            dx = mDrawableRectF.right - mCacheRect.right;
        }

        if (mCacheRect.top < mDrawableRectF.top) {
            dy = mDrawableRectF.top - mCacheRect.top;
        } else if (mCacheRect.bottom > mDrawableRectF.bottom) {
            dy = mDrawableRectF.bottom - mCacheRect.bottom;
        }
        mCacheRect.offset(dx, dy);

        canvas.drawRect(mTouchRect.left, mTouchRect.top, mTouchRect.right, mTouchRect.bottom, mTouchOutSidePaint);
        // The clip is set before save, so it still applies after restore and also limits the
        // circle drawn last.
        canvas.clipRect(mTouchRect); //直接裁边    无平滑
        canvas.save();
        // Moves the window's top-left onto the box's top-left, so the area under the finger shows
        // up inside the box.
        canvas.translate(mTouchRect.left - mCacheRect.left, mTouchRect.top - mCacheRect.top);  //这个dx dy用于计算中点 的偏移 那么先减 然后会有光标所以path的同时移动差距

        // The red background and the selected bean are drawn the same way as in the main view, so
        // the box shows exactly what is under the finger.
        canvas.drawBitmap(mRedBgBmp, getImageMatrix(), null);
        mSelectedBean.draw(canvas, mRect, mDrawableRect);
        canvas.restore();
        //居中偏差
        canvas.drawCircle(mTouchRect.centerX() - dx, mTouchRect.centerY() - dy, mCircleSize / 2, mDistanceTouchInterPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsInit) {
            return super.onTouchEvent(event);
        }
        if (isEditMode()) {
            // While a popup view is open, the listener gets 0 and the event is not consumed.
            if (mHasPopView) {
                if (mListener != null)
                    mListener.onTouchDown(0);
                return false;
            }
            // A second finger ends drawing: the magnifier hides, the path is dropped and mode 4 is
            // set. The first such event skips mAttacher if a stroke had just started, and later
            // ones reach it because mNeedNotScale is cleared here.
            if (event.getPointerCount() != 1) {
                Log.i(TAG, "onTouchEvent event.getPointerCount() != 1 ");
                setIsDown(false);
                if (!mNeedNotScale) {
                    Log.i(TAG, "onTouchEvent event.getPointerCount() != 1  !mNeedNotScale");
                    mAttacher.onTouch(this, event);
                }
                if (mMode == 9)
                    Log.i(TAG, "onTouchEvent event.getPointerCount() != 1 mMode == MODE_DRAW");
                if (mCurrentTouchBean != null) {
                    mCurrentTouchBean.resetPath();
                }
                mMode = 4;
                mNeedNotScale = false;
                mMutilPointers = true;
                refresh();
            } else {
                // Stored on every single-finger event so the brush circle and magnifier follow the
                // finger.
                mTouchX = event.getX();
                mTouchY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setIsDown(true);
                    mNeedNotScale = true;
                    mMutilPointers = false;
                    if (mListener != null) {
                        mListener.onTouchDown(1);
                    } else {
                        if (mCurrentTouchBean != null) {
                            mCurrentTouchBean.resetPath();
                        }
                    }
                    mDownX = event.getX();
                    mDownY = event.getY();
                    if (isEditMode()) {
                        // Maps the view point through the bean's matrix so it can be tested
                        // against the bean's rect.
                        float pos[] = new float[2];
                        mCurrentTouchBean.getMatrix().mapPoints(pos, new float[]{
                                mDownX, mDownY
                        });
                        boolean isSelected = mCurrentTouchBean.getRect().contains(pos[0], pos[1]);
                        // Set just before it is checked, so the branch below depends only on
                        // isDoodleMode.
                        setEditSelected(true);
                        if (isDoodleMode() && isEditSelected()) {
                            // Down inside the bean starts a path at that point in mode 9; down
                            // outside lets mAttacher handle scaling in mode 4.
                            if (isSelected) {
                                //手指按下，是选中时，设置事件由自己接管  加入 MODE_DRAW
                                mAttacher.onTouch(RefineView.this, event);
                                mCurrentTouchBean.setDownPoint(pos[0], pos[1]);
                                mMode = 9;
                                Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_DOWN        mMode = MODE_DRAW");
                            } else {
                                //手指按下，不予许放过 不是在自己区域内不给操作
                                mAttacher.onTouch(RefineView.this, event);
                                mNeedNotScale = false;
                                mMode = 4;
                                refresh();
                                Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_DOWN " + "把事件转给手势 MODE_SELECT_NONE ");
                            }
                        }
                        // Consuming the down event makes sure the move and up events of this
                        // gesture arrive here.
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE ");
                    if (mMode == 4) {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE MODE_SELECT_NONE 1111");
                    }
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - mDownX;
                    float dy = y - mDownY;
                    if (Math.abs(dx) < 3.0F) {
                        Math.abs(dy);
                    }
                    // Any move cancels a pending click on delete, flip or edit.
                    mIsClick = mIsClickDelete = mIsClickFlip = mIsClickEdit = false;
                    if (mMode == 9) {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE  MODE_DRAW ");

                        float pos[] = new float[2];
                        mCurrentTouchBean.getMatrix().mapPoints(pos, new float[]{
                                x, y
                        });
                        mCurrentTouchBean.setMovePoint(pos[0], pos[1]);
                        refresh();
                    } else if (mMode == 4) {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE  MODE_SELECT_NONE 2222");
                        float pos[] = new float[2];
                        mCurrentTouchBean.getMatrix().mapPoints(pos, new float[]{
                                x, y
                        });
                        boolean isContain = mCurrentTouchBean.getRect().contains(pos[0], pos[1]) && !mMutilPointers;
                        if (isContain) {
                            setEditSelected(true);
                            float downPos[] = new float[2];
                            mCurrentTouchBean.getMatrix().mapPoints(downPos, new float[]{
                                    mDownX, mDownY
                            });
                            mCurrentTouchBean.setDownPoint(downPos[0], downPos[1]);
                            setIsDown(true);
                            mCurrentTouchBean.setMovePoint(pos[0], pos[1]);
                            mMode = 9;
                            Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE   mMode = MODE_DRAW");
                        } else {
                            Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_MOVE   mMode != MODE_DRAW");
                            if (mCurrentTouchBean != null) {
                                mCurrentTouchBean.resetPath();
                            }
                        }
                    }

                } else {
                    // Up, cancel and other actions end the gesture: mode 4 passes it to mAttacher
                    // and drops the path, mode 9 closes the path at the mapped point, then the
                    // mode resets to -1.
                    mMutilPointers = false;
                    setIsDown(false);
                    if (mMode == 4) {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_UP MODE_SELECT_NONE  ");
                        mAttacher.onTouch(RefineView.this, event);
                        if (mCurrentTouchBean != null) {
                            mCurrentTouchBean.resetPath();
                        }
                    } else if (mMode == 9) {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_UP MODE_DRAW  ");
                        float x = event.getX();
                        float y = event.getY();
                        float pos[] = new float[2];
                        mCurrentTouchBean.getMatrix().mapPoints(pos, new float[]{
                                x, y
                        });
                        mCurrentTouchBean.setUpPoint(pos[0], pos[1]);
                    } else {
                        Log.i(TAG, "onTouchEvent:  MotionEvent.ACTION_UP MODE_NONE  ");
                    }
                    mMode = -1;
                    refresh();
                }
            }
            // Single-finger moves and ups also reach the base class after being handled here.
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void outlineFinish(Bitmap result, int index, boolean isCutToOut) {
    }

    @Override
    public EditEmojiBean getSelectBean() {
        // Caches the base class's selection so later calls use the same bean.
        mSelectedBean = super.getSelectBean();
        return mSelectedBean;
    }

    @Override
    public void switchToSoftPen() {
        if (isEditMode()) {
            mCurrentTouchBean.switchToSoftPen();
        }
    }

    @Override
    public void switchToHardPen() {
        if (isEditMode()) {
            mCurrentTouchBean.switchToHardPen();
        }
    }

    public void switchToSmartCut() {
        if (mCurrentTouchBean != null) {
            mCurrentTouchBean.switchToSmartCut();
        }
    }

    public void switchToMamualCut() {
        if (mCurrentTouchBean != null) {
            mCurrentTouchBean.switchToMamualCut();
        }
    }

    public boolean isDown() {
        return mIsDown;
    }


    /**
     * A null mask leaves the previous working copy in place.
     */
    public void setOrgMask(Mat mask) {
        this.mOrgMask = mask;
        if (mask != null) {
            setOperateMask(mask.clone());
        }
    }

    public Mat getOperateMask() {
        return mOperateMask;
    }

    private void setOperateMask(Mat mask) {
        this.mOperateMask = mask;
    }

    /**
     * Requires mSelectedBean to be set, as after enterRefineMode.
     */
    public boolean isSwitchVisibity() {
        return mSelectedBean.isSwitchVisibity();
    }

    /**
     * True only for cutout type 0; saveFinish stores type 1.
     */
    public boolean isOutline() {
        EditEmojiBean selectBean = this.getSelectBean();
        //非点选不显示穿透
        return selectBean.getEmojiBean().getCutoutType() == 0;
    }

    public boolean isUndoVisibity() {
        return mSelectedBean.isUndoVisibity();
    }


    /**
     * The two methods below swap the displayed bitmap between the plain source and the red-tinted
     * background before the base behaviour runs.
     */
    @Override
    public void showOriginalBitmap() {
        setImageBitmap2(mSrcBitmap);
        super.showOriginalBitmap();
    }

    @Override
    public void showEffect() {
        setImageBitmap2(mRedBgBmp);
        super.showEffect();
    }


    /**
     * Recycles the bitmaps this view holds, shuts down the presenter and clears the references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BitmapUtils.recycle(mOrignalBmp);
        mOrignalBmp = null;
        BitmapUtils.recycle(mCutoutBmp);
        mCutoutBmp = null;
        if (mCutOutPresenter != null) {
            mCutOutPresenter.onDestory();
        }
        mCutOutPresenter = null;
        BitmapUtils.recycle(mRedBgBmp);
        mRedBgBmp = null;
    }

    /**
     * When saveOperating is true, release() is called on the presenter's mask and the work restarts from
     * a fresh clone of mOrgMask, so the paths are replayed onto the original mask. With no paths,
     * the cached first cut is shown without the presenter; otherwise the result arrives in
     * cutMaskFinish.
     */
    public void cutOut(boolean saveOperating) {
        if (saveOperating) {
            if (mCutOutPresenter.getMask() != null) {
                mCutOutPresenter.getMask().release();
            }
            mOperateMask = null;
            setOperateMask(mOrgMask.clone());
            mCutOutPresenter.setMask(getOperateMask());
        }

        if (mSelectedBean.getActionPaths().size() == 0) {
            mSelectedBean.setHollowBmp(mCutoutBmp);
            refresh();
        } else {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this.getContext());
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
            }
            mCutOutPresenter.cut(saveOperating, mSelectedBean.getActionPaths());
        }
    }

    /**
     * Removes the bean's last step, then rebuilds the cut from the original mask with the paths
     * that are left.
     */
    @Override
    public void undo() {
        mCurrentTouchBean.undo();
        cutOut(true);
    }

    /**
     * The listener is told on every call, even when the value doesn't change.
     */
    public void setIsDown(boolean isDown) {
        mIsDown = isDown;
        if (mStatusListener != null) {
            mStatusListener.onStatusChanged(mIsDown);
        }
    }

    public void setStatusListener(IStatusListener statusListener) {
        this.mStatusListener = statusListener;
    }

    public void setMasKFromOutline(boolean isMasKFromOutline) {
        this.isMasKFromOutline = isMasKFromOutline;
    }


}
