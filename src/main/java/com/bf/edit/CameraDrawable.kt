package com.bf.edit

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** The photo being edited, as a drawable. */
class CameraDrawable(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap)
