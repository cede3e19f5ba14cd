package com.frame.main.widget

import android.content.Context
import android.util.AttributeSet

class BaseTopbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.bf.commonlib.util.widget.BaseTopbarView(context, attrs, defStyleAttr)
