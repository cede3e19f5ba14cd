package com.bf.hair

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The hair editing area of activity_change_hair. */
class HairEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
