/*
 * Text view with two looks toggled by setSelect: selected shows white text at 16, unselected grey
 * text at 14. Both constructors leave it unselected.
 */
package com.bf.cutout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CutoutTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // setSelect(false) runs last, so a new view shows the whole unselected state.
        setTextSize(16f)
        setSelect(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setTextSize(16f)
        setSelect(false)
    }

    private fun showSelectedState() {
        setTextColor(Color.parseColor("#FFFFFFFF"))
        // The one-argument setTextSize takes scaled pixels, so these sizes follow the user's font
        // scale.
        setTextSize(16f)
    }

    private fun showUnselectedState() {
        setTextColor(Color.parseColor("#FF585858"))
        setTextSize(14f)
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            showSelectedState()
        } else {
            showUnselectedState()
        }
    }
}
