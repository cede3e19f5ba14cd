package com.bf.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view showing a bitmap inside a coloured border. */
class SmartImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Shows [bitmap] framed by a border [borderWidth] px wide in [borderColor]. */
    fun setSource(bitmap: Bitmap?, borderWidth: Int, borderColor: Int) {
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        setBackgroundColor(borderColor)
        setImageBitmap(bitmap)
    }
}
