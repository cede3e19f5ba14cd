package com.frame.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.galvovia.camera.R

/** Shows a loading spinner over its content until onLoadNormal. */
class EmptyAndLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView = ProgressBar(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private val emptyView by lazy { TextView(context).apply { setText(R.string.empty_content) } }

    fun onLoadNormal() {
        removeView(loadingView)
        removeView(emptyView)
    }

    /** Nothing to show: the loading spinner gives way to a short note. */
    fun onLoadEmpty() {
        removeView(loadingView)
        if (emptyView.parent == null) {
            addView(emptyView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
