package com.frame.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Shows a loading spinner over its content until onLoadNormal. */
class EmptyAndLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView = ProgressBar(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun onLoadNormal() {
        removeView(loadingView)
    }
}
