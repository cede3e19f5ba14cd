package com.bf.imageProcess.imageCollage.shape

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bf.imageProcess.imageCollage.util.CollageNewView
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A square collage cut to a shape: the photos share a grid inside it. Without photos the shape is
 * drawn plain, as its thumbnail.
 */
class ShapeCollageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    enum class Shape { HEART, CIRCLE, STAR }

    var shape = Shape.HEART
        set(value) {
            field = value
            invalidate()
        }

    private val photos = ArrayList<Bitmap>()

    fun setPhotos(list: List<Bitmap>) {
        photos.clear()
        photos.addAll(list)
        invalidate()
    }

    /** The collage, [OUT_SIZE] pixels square on white; null without photos. */
    fun getResultBitmap(): Bitmap? {
        if (photos.isEmpty()) return null
        val out = Bitmap.createBitmap(OUT_SIZE, OUT_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        render(canvas, OUT_SIZE.toFloat())
        return out
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, w)
    }

    override fun onDraw(canvas: Canvas) {
        render(canvas, minOf(width, height).toFloat())
    }

    private fun render(canvas: Canvas, size: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val path = shapePath(shape, size)
        if (photos.isEmpty()) {
            paint.color = Color.parseColor("#959595")
            canvas.drawPath(path, paint)
            return
        }
        canvas.save()
        canvas.clipPath(path)
        val cols = ceil(sqrt(photos.size.toDouble())).toInt()
        val rows = ceil(photos.size / cols.toDouble()).toInt()
        photos.forEachIndexed { i, bmp ->
            val r = i / cols
            // The last row's photos share its width.
            val inRow = if (r == rows - 1) photos.size - r * cols else cols
            val c = i % cols
            val cell = RectF(c * size / inRow, r * size / rows, (c + 1) * size / inRow, (r + 1) * size / rows)
            CollageNewView.drawPhoto(canvas, bmp, cell, 0f, paint)
        }
        canvas.restore()
    }

    companion object {
        const val OUT_SIZE = 1080

        fun shapePath(shape: Shape, size: Float): Path = Path().apply {
            when (shape) {
                Shape.CIRCLE -> addCircle(size / 2, size / 2, size / 2, Path.Direction.CW)
                Shape.HEART -> {
                    moveTo(size / 2, size * 0.95f)
                    cubicTo(-size * 0.35f, size * 0.35f, size * 0.25f, -size * 0.2f, size / 2, size * 0.25f)
                    cubicTo(size * 0.75f, -size * 0.2f, size * 1.35f, size * 0.35f, size / 2, size * 0.95f)
                    close()
                }
                Shape.STAR -> {
                    for (k in 0 until 10) {
                        val rad = if (k % 2 == 0) size / 2 else size / 5
                        val a = Math.PI * (k / 5.0 - 0.5)
                        val x = size / 2 + rad * cos(a).toFloat()
                        val y = size / 2 + rad * sin(a).toFloat()
                        if (k == 0) moveTo(x, y) else lineTo(x, y)
                    }
                    close()
                }
            }
        }
    }
}
