/*
 * Lays an optional foreground bitmap over CutoutEditView's output in two places. onDraw shows it
 * on screen, scaled down to fit the view. getDstBitmap paints it into the exported bitmap at
 * native size. foregroundBitmap is read on each call, and assigning it does not itself trigger a
 * redraw.
 */
package com.bf.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

class BfCutoutEditView : CutoutEditView {

    /**
     * One lazily built anti-aliased paint is shared by the export and on-screen drawing paths.
     */
    private val paint by lazy { Paint().apply { isAntiAlias = true } }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getDstBitmap(): Bitmap {
        // The foreground is painted onto the very bitmap the parent returns, which is then
        // returned. A foreground larger than that bitmap gets a negative left or top and is
        // clipped evenly on the sides.
        return with(super.getDstBitmap()) {
            if (foregroundBitmap != null) {
                // Draw the foreground centered at its original size
                val canvas = Canvas(this)
                val src = Rect(0, 0, foregroundBitmap!!.width, foregroundBitmap!!.height)
                val left = (canvas.width - foregroundBitmap!!.width) / 2
                val top = (canvas.height - foregroundBitmap!!.height) / 2
                val dst = Rect(left, top, foregroundBitmap!!.width + left, foregroundBitmap!!.height + top)
                canvas.drawBitmap(foregroundBitmap!!, src, dst, paint)
            }
            this
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The parent draws first so the foreground sits on top.
        super.onDraw(canvas)
        foregroundBitmap?.let {
            canvas?.run {
                drawForeground(this, it, paint)
            }
        }
    }

    private fun drawForeground(canvas: Canvas, dstBitmap: Bitmap, paint: Paint) {
        val dst = Rect()
        val src = Rect()
        var scale = 1f
        // ty is the bitmap's height once scaled to the canvas width. Example: canvas 1080x1920,
        // bitmap 2160x1000 gives ty 500, which fits, so widthScale 0.5 yields 1080x500 drawn with
        // top 710.
        val ty = (dstBitmap.height * 1.0f * canvas.width / dstBitmap.width).toInt()
        // Only downscaling happens: a bitmap that fits in both dimensions keeps scale 1 and is
        // centered at native size.
        if (dstBitmap.width > canvas.width || dstBitmap.height > canvas.height) {
            val heightScale = canvas.height * 1.0f / dstBitmap.height
            val widthScale = canvas.width * 1.0f / dstBitmap.width
            if (ty > canvas.height) {
                scale = heightScale
            } else {
                scale = widthScale
            }
        }
        src.set(0, 0, dstBitmap.width, dstBitmap.height)
        val sw = (dstBitmap.width * scale).toInt()
        val sh = (dstBitmap.height * scale).toInt()
        val left = (canvas.width - sw) / 2
        val top = (canvas.height - sh) / 2
        dst.set(left, top, left + sw, top + sh)
        canvas.drawBitmap(dstBitmap, src, dst, paint)
    }

    var foregroundBitmap: Bitmap? = null
}
