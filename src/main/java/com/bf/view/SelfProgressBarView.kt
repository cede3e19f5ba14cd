package com.bf.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The self-drawn progress bar of activity_vip_info. */
class SelfProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
