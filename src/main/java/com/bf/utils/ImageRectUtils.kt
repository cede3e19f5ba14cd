package com.bf.utils

import android.graphics.RectF
import android.view.View

object ImageRectUtils {
    /** The view's bounds on screen. */
    @JvmStatic
    fun getViewRect(view: View): RectF {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return RectF(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + view.width).toFloat(), (loc[1] + view.height).toFloat())
    }
}
