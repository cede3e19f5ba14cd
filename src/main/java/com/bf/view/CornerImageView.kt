package com.bf.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.ext.setRoundExt

/** An image view with rounded corners. */
class CornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        setRoundExt(dp2px(8f).toFloat())
    }
}
