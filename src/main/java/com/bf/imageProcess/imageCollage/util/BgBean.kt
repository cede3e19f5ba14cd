package com.bf.imageProcess.imageCollage.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** A collage background choice. */
abstract class BgBean<T>(private val value: T) {
    fun get(): T = value
}

class ColorBgBean(color: Int) : BgBean<Drawable>(ColorDrawable(color))

class InsideResBgBean(resId: Int) : BgBean<Int>(resId)
