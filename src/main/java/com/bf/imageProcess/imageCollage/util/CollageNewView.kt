package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/** One cell of a collage: its photo, cropped to fill it. */
class CollageNewView(context: Context) : View(context) {
    var bean: CollageBean? = null
    var radius = 0f
    var accent = Color.YELLOW
    var isSelectedCell = false

    /** Set while the cell is being dragged: it is drawn faded. */
    var inChange = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    override fun onDraw(canvas: Canvas) {
        val bmp = bean?.bitmap ?: return
        paint.alpha = if (inChange) 100 else 255
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        drawPhoto(canvas, bmp, rect, radius, paint)
        if (isSelectedCell) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE; color = accent; strokeWidth = 3 * resources.displayMetrics.density
            }
            rect.inset(border.strokeWidth / 2, border.strokeWidth / 2)
            canvas.drawRoundRect(rect, radius, radius, border)
        }
    }

    /** The cell as it looks, no larger than [maxSize] on its longer side. */
    fun getCurrentBitmap(maxSize: Int): Bitmap {
        val w = if (width > 0) width else bean?.bitmap?.width ?: 1
        val h = if (height > 0) height else bean?.bitmap?.height ?: 1
        val scale = minOf(1f, maxSize.toFloat() / maxOf(w, h))
        val out = Bitmap.createBitmap((w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bean?.bitmap?.let {
            drawPhoto(Canvas(out), it, RectF(0f, 0f, out.width.toFloat(), out.height.toFloat()), radius * scale, Paint(paint).apply { alpha = 255 })
        }
        return out
    }

    companion object {
        /** Draws [bmp] centred and cropped to fill [rect], its corners rounded by [radius]. */
        fun drawPhoto(canvas: Canvas, bmp: Bitmap, rect: RectF, radius: Float, paint: Paint) {
            if (rect.width() <= 0 || rect.height() <= 0) return
            val scale = maxOf(rect.width() / bmp.width, rect.height() / bmp.height)
            val w = bmp.width * scale
            val h = bmp.height * scale
            val dst = RectF(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2)
            canvas.save()
            canvas.clipPath(Path().apply { addRoundRect(rect, radius, radius, Path.Direction.CW) })
            canvas.drawBitmap(bmp, null, dst, paint)
            canvas.restore()
        }
    }
}
