package com.bf.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The title text of view_banner_item. */
class SelfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
