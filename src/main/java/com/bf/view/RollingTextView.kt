package com.bf.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The coin count text of activity_vip_info. */
class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
