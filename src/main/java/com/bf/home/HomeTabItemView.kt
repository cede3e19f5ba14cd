/*
 * A tab item that inflates home_tab_layout into itself and shows the given title. It switches its
 * ImageButton between the normal drawable and the highlight drawable.
 */
package com.bf.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.camera.funfun.R

class HomeTabItemView(
    context: Context, title: String,
    private val defaultResId: Int,
    private val highlightResId: Int
) : FrameLayout(context) {
    private val image: ImageButton
    private val text: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.home_tab_layout, this)
        image = view.findViewById(R.id.tab_image)
        text = view.findViewById(R.id.tab_text)
        text.text = title
        // Starts unselected, so the default drawable shows until updateImage(true) is called.
        updateImage(false)
    }

    /**
     * 根据选中状态切换图标
     *
     * @param select
     */
    fun updateImage(select: Boolean) {
        image.setImageResource(if (select) highlightResId else defaultResId)
    }
}
