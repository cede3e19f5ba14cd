package com.bf.cutout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CutoutTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // setTextSize(16f) runs after setSelect(false), so a new view has the unselected colour
        // but 16sp text until setSelect is called again.
        setSelect(false)
        setTextSize(16f)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setSelect(false)
        setTextSize(16f)
    }

    private fun showSelectedState() {
        setTextColor(Color.parseColor("#FFFFFFFF"))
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
