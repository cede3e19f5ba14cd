package com.bf.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.bf.commonlib.util.dp2px
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The photo with a crop frame over it. The frame is free (edges dragged one by one) or held to
 * setAspectRatio once setFixedAspectRatio(true) (the largest frame of that ratio, animated into
 * place, then moved by dragging). croppedImage cuts the frame out of the photo at full resolution.
 */
class AnimationCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val crop = RectF()
    private var aspectX = 1
    private var aspectY = 1
    private var fixedAspectRatio = false
    private var overlayVisible = false
    private var edges = 0
    private var lastX = 0f
    private var lastY = 0f
    private val edgeSlop = dp2px(24f)
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = dp2px(2f).toFloat() }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setCropOverlayViewVisibility(visibility: Int) {
        overlayVisible = visibility == VISIBLE
        invalidate()
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        aspectX = aspectRatioX
        aspectY = aspectRatioY
    }

    /** Fixing the ratio frames the photo at it; unfixing keeps the frame and frees its edges. */
    fun setFixedAspectRatio(fixed: Boolean) {
        fixedAspectRatio = fixed
        if (fixed) animateTo(initialFrame())
    }

    val croppedImage: Bitmap get() {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val r = RectF(crop)
        r.offset(-paddingLeft.toFloat(), -paddingTop.toFloat())
        inverse.mapRect(r)
        val left = r.left.roundToInt().coerceIn(0, bitmap.width - 1)
        val top = r.top.roundToInt().coerceIn(0, bitmap.height - 1)
        val right = r.right.roundToInt().coerceIn(left + 1, bitmap.width)
        val bottom = r.bottom.roundToInt().coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        @Suppress("SENSELESS_COMPARISON") // null while ImageView's constructor sets the src drawable
        if (crop == null) return
        crop.set(initialFrame())
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) crop.set(initialFrame())
    }

    private fun imageBounds(): RectF {
        val d = drawable ?: return RectF()
        val r = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(r)
        r.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return r
    }

    private fun initialFrame(): RectF {
        val b = imageBounds()
        if (!fixedAspectRatio) return b
        val scale = min(b.width() / aspectX, b.height() / aspectY)
        val w = aspectX * scale / 2
        val h = aspectY * scale / 2
        return RectF(b.centerX() - w, b.centerY() - h, b.centerX() + w, b.centerY() + h)
    }

    private fun animateTo(target: RectF) {
        val from = RectF(crop)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val f = it.animatedValue as Float
                crop.set(from.left + (target.left - from.left) * f, from.top + (target.top - from.top) * f,
                    from.right + (target.right - from.right) * f, from.bottom + (target.bottom - from.bottom) * f)
                invalidate()
            }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!overlayVisible) return super.onTouchEvent(event)
        val b = imageBounds()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Free frames drag the edges near the touch (bits: 1 left, 2 top, 4 right, 8 bottom); else it moves.
                edges = if (fixedAspectRatio) 0 else
                    (if (event.x - crop.left in -edgeSlop.toFloat()..edgeSlop.toFloat()) 1 else 0) or
                    (if (event.y - crop.top in -edgeSlop.toFloat()..edgeSlop.toFloat()) 2 else 0) or
                    (if (event.x - crop.right in -edgeSlop.toFloat()..edgeSlop.toFloat()) 4 else 0) or
                    (if (event.y - crop.bottom in -edgeSlop.toFloat()..edgeSlop.toFloat()) 8 else 0)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                val minSize = edgeSlop * 2f
                if (edges == 0) {
                    crop.offset(dx.coerceIn(b.left - crop.left, max(0f, b.right - crop.right)),
                        dy.coerceIn(b.top - crop.top, max(0f, b.bottom - crop.bottom)))
                } else {
                    if (edges and 1 != 0) crop.left = (crop.left + dx).coerceIn(b.left, max(b.left, crop.right - minSize))
                    if (edges and 2 != 0) crop.top = (crop.top + dy).coerceIn(b.top, max(b.top, crop.bottom - minSize))
                    if (edges and 4 != 0) crop.right = (crop.right + dx).coerceIn(min(b.right, crop.left + minSize), b.right)
                    if (edges and 8 != 0) crop.bottom = (crop.bottom + dy).coerceIn(min(b.bottom, crop.top + minSize), b.bottom)
                }
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!overlayVisible || crop.isEmpty) return
        canvas.drawRect(0f, 0f, width.toFloat(), crop.top, shadePaint)
        canvas.drawRect(0f, crop.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, crop.top, crop.left, crop.bottom, shadePaint)
        canvas.drawRect(crop.right, crop.top, width.toFloat(), crop.bottom, shadePaint)
        canvas.drawRect(crop, framePaint)
    }
}
