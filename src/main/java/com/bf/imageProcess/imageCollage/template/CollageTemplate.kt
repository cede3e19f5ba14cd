package com.bf.imageProcess.imageCollage.template

import android.graphics.RectF

/** A collage layout: one cell per photo, in fractions (0..1) of the collage's width and height. */
class CollageTemplate(val cells: List<RectF>) {
    var isVip = false
}

/** The templates offered and the one in use. */
class GridCollageData {
    var lstData = ArrayList<CollageTemplate?>()
    var curIndex = 0
}
