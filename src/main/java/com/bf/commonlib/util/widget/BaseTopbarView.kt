package com.bf.commonlib.util.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bf.commonlib.util.dp2px

/** Top bar: back image and text at the start, a centred title, an image and a text at the end
 * (its text from the layout's rightOneText). */
open class BaseTopbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftOneImage = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
    }
    private val leftOneText = TextView(context).apply { setTextColor(Color.DKGRAY); visibility = GONE }
    private val centerTitle = TextView(context).apply { setTextColor(Color.BLACK); textSize = 17f }
    private val rightOneImage = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_share)
        visibility = GONE
    }
    val rightOneTextView = TextView(context).apply { setTextColor(Color.BLACK); visibility = GONE }

    init {
        val pad = dp2px(12f)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, 0, pad, 0)
            addView(leftOneImage)
            addView(leftOneText)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(centerTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, 0, pad, 0)
            addView(rightOneImage)
            addView(rightOneTextView)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        context.obtainStyledAttributes(attrs, com.galvovia.camera.R.styleable.BaseTopbarView).apply {
            rightOneTextView.text = getString(com.galvovia.camera.R.styleable.BaseTopbarView_rightOneText)
            recycle()
        }
    }

    fun setLeftOneImageClickListener(listener: (View) -> Unit) {
        leftOneImage.setOnClickListener(listener)
    }

    fun setLeftOneText(text: String?) {
        leftOneText.text = text
        leftOneText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setCenterTitle(title: String?) {
        centerTitle.text = title
    }

    fun setRightOneImageClickListener(listener: (View) -> Unit) {
        rightOneImage.visibility = VISIBLE
        rightOneImage.setOnClickListener(listener)
    }

    fun setOnRightTextOneClickListener(listener: (View) -> Unit) {
        rightOneTextView.visibility = VISIBLE
        rightOneTextView.setOnClickListener(listener)
    }
}
