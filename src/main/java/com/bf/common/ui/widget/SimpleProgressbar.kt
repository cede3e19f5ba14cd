package com.bf.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loading screen's bar: a plain horizontal progress bar from 0 to max (100). */
class SimpleProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
