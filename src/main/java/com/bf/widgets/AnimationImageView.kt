/*
 * Draws the image with a band of it erased by an animated mask, plus a cyan vertical line at the
 * mask's moving edge. Each onDraw paints the image into an offscreen layer, then composites a
 * bitmap of mRect over it with DST_OUT, which clears image pixels wherever the mask is opaque.
 * startAnimation animates mRect.left from 0 to the measured width and invalidates on each frame.
 * If it is called before the first onDraw has recorded mWidth, it stores the callback and sets
 * mStart, and onDraw starts the run itself.
 */
package com.bf.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.frame.main.ext.dp2px

/**
 * 自定义扫描动画
 */
class AnimationImageView : AppCompatImageView {

    private val mRectPaint = Paint()
    private val mModel = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private var mAnimation: ValueAnimator? = null
    private val mRect = RectF(0f, 0f, 0f, 0f)
    private var mLinePaint = Paint()
    private var mWidth = 0
    private var mStart = false
    /**
     * Callback held for a deferred start; onDraw hands it back to startAnimation while mStart is
     * set.
     */
    private var mAnimationFinish: () -> Unit = {}

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mRectPaint.color = 0xFFFFFFFF.toInt()
        mRectPaint.isAntiAlias = true
        mLinePaint.color = Color.parseColor("#00FFFF")
        mLinePaint.isAntiAlias = true
        mLinePaint.strokeWidth = 3f.dp2px()
    }

    /**
     * Only the alpha of this fill matters under DST_OUT, so its color never shows. The shown code
     * moves only the left, top and bottom of mRect, so right stays at 0.
     */
    fun createMaskBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.color = 0xFFFFFF00.toInt()
        canvas.drawRect(mRect, fillPaint)
        return bitmap
    }

    override fun onDraw(canvas: Canvas?) {
        mWidth = canvas?.width ?: 0
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val layerId = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), mRectPaint, Canvas.ALL_SAVE_FLAG)
        super.onDraw(canvas)
        mRectPaint.xfermode = mModel
        canvas?.drawBitmap(createMaskBitmap(width, height), 0f, 0f, mRectPaint)
        mRectPaint.xfermode = null
        canvas?.restoreToCount(layerId?:0)
        // The line is skipped while the left edge is still 0 and once it reaches the canvas width.
        // With a null canvas the -2f fallback makes the test false.
        if (mRect.left < (canvas?.width?.toFloat() ?: -2f) && mRect.left != 0f) {
            canvas?.drawLine(
                mRect.left,
                0f,
                mRect.left,
                canvas.height.toFloat(),
                mLinePaint
            )
        }
        // A deferred start always runs for 2000 ms, not for the duration passed to the earlier
        // call.
        if (mStart) startAnimation(mAnimationFinish, duration = 2000)
    }

    /**
     * @param animationFinish 动画完成回调(监听)
     * @param duration 动画时长
     */
    fun startAnimation(animationFinish: () -> Unit = {},duration:Long = 1500) {
        // mWidth stays 0 until onDraw has run, so the sweep has no range yet.
        if (mWidth == 0) {
            mAnimationFinish = animationFinish
            mStart = true
            return
            // onDraw还未调用
        }
        mStart = false
        mAnimation = ValueAnimator.ofFloat(0f,mWidth.toFloat())
        mAnimation?.duration = duration
        var finished = false
        mAnimation?.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            mRect.left = animatedValue
            mRect.top = 0f
            mRect.bottom = height.toFloat()
            // Several frames can pass the line (with 3 dp as 9 px and a width of 1080, every value
            // above 1071); only the first one finishes.
            if (!finished && animatedValue > (mWidth - 3f.dp2px())) {
                //动画完成
                finished = true
                animationFinish()
            }
            invalidate()
        }
        mAnimation?.start()
    }

}
