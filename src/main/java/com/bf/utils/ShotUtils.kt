package com.bf.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ShotUtils {

    /** Draws [view] with its children into a new bitmap; null when it has no size yet. */
    @JvmStatic
    fun shotMultiView(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
