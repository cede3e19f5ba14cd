/*
 * Tab text view with two looks chosen by setSelect. Selected shows dark 14dp text over
 * bbx_bottom_line, and unselected shows grey 12dp text over bbx_tran. Both constructors start
 * unselected.
 */
package com.bf.cutout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.camera.funfun.R

class EditTextTabView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setSelect(false)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setSelect(false)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }

    private fun showSelectedState() {
        setTextColor(Color.parseColor("#FF191919"))
        // Dp units keep the size fixed regardless of the system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setBackgroundResource(R.drawable.bbx_bottom_line)
    }

    private fun showUnselectedState() {
        setTextColor(Color.parseColor("#FF7D7D7D"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // Called from the constructors, this replaces any background given in XML.
        setBackgroundResource(R.drawable.bbx_tran)
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            showSelectedState()
        } else {
            showUnselectedState()
        }
    }
}
