package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The background panel: one swatch per colour. */
class BackgroundBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun init(listener: ITemplateChangeListener) {
        removeAllViews()
        val size = (40 * resources.displayMetrics.density).toInt()
        for (color in COLORS) {
            addView(View(context).apply {
                setBackgroundColor(color)
                setOnClickListener { listener.onBackgroundChange(ColorBgBean(color)) }
            }, LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) })
        }
    }

    companion object {
        val COLORS = intArrayOf(Color.WHITE, Color.BLACK, Color.LTGRAY, Color.parseColor("#FFC0CB"),
            Color.parseColor("#FFE082"), Color.parseColor("#90CAF9"), Color.parseColor("#A5D6A7"))
    }
}
