package com.bf.merge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/** Draws an animal picture across the view with the user's face laid over it, half see-through. */
class AnimalFaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var face: Bitmap? = null
    private var animal: Bitmap? = null
    private val facePaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = 128 }

    fun setImageBitmap(face: Bitmap, animal: Bitmap) {
        this.face = face
        this.animal = animal
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dst = Rect(0, 0, width, height)
        animal?.let { canvas.drawBitmap(it, null, dst, null) }
        face?.let { canvas.drawBitmap(it, null, dst, facePaint) }
    }
}
