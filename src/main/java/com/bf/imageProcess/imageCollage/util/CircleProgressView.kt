package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs)
