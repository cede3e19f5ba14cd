/*
 * Text view whose setSelect toggles white 16 text over the bf_rect_cate_v2 drawable against grey
 * 14 text with no background. Both constructors start unselected.
 */
package com.bf.cutout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.camera.funfun.R

class CutoutTextViewV2 : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setSelect(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setSelect(false)
    }

    private fun showSelectedState() {
        setTextColor(Color.parseColor("#FFFFFF"))
        setTextSize(16f)
        background = resources.getDrawable(R.drawable.bf_rect_cate_v2)
    }

    private fun showUnselectedState() {
        setTextColor(Color.parseColor("#959595"))
        setTextSize(14f)
        // Because the constructors call this after super, any background given in XML attributes
        // is cleared.
        background = null
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            showSelectedState()
        } else {
            showUnselectedState()
        }
    }
}
