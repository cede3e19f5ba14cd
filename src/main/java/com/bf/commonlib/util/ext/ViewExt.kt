package com.bf.commonlib.util.ext

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun View.setRoundExt(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun setStatusBarColorExt(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}
