package com.bf.imageProcess.imageCollage.util

import android.graphics.Bitmap

/** A decoded photo placed in a collage cell. */
class CollageBean(val bitmap: Bitmap)
