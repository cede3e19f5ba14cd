package com.bf.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The lucky draw area of activity_vip_info. */
class LuckyDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
