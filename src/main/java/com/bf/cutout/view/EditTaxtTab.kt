/*
 * Compound tab inflated with a name text, an indicator line and a background view sized around the
 * name. The chained setters only store each state's look in fields; nothing on screen changes
 * until setSelect applies the selected or unselected set. Setters must therefore run before
 * setSelect, and setSelect must run again after any later setter. setBackgroundPadding differs: it
 * posts a resize of the background view at once. Text sizes are dp, colors ARGB ints, backgrounds
 * drawable ids.
 */
package com.bf.cutout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.camera.funfun.R
import com.frame.main.ext.dp2px
import com.galvovia.camera.databinding.ViewEditTaxtTabBinding

class EditTaxtTab : LinearLayout {

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout as this view's children; the binding
        // must be set here because every other method reads it.
        mViewBinding = ViewEditTaxtTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mViewBinding = ViewEditTaxtTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    fun setSelectBackground(@DrawableRes resourceId: Int): EditTaxtTab {
        mSelectBackground = resourceId
        return this
    }

    fun setUnselectBackground(@DrawableRes resourceId: Int): EditTaxtTab {
        mUnselectBackground = resourceId
        return this
    }

    /**
     * setSelect reads these sizes in dp; the defaults are 14 selected and 12 unselected.
     */
    fun setSelectTextSize(textSize: Int): EditTaxtTab {
        mSelectTextSize = textSize
        return this
    }

    fun setUnselectTextSize(textSize: Int): EditTaxtTab {
        mUnselectTextSize = textSize
        return this
    }

    fun setSelectTextColor(@ColorInt textColor: Int): EditTaxtTab {
        mSelectTextColor = textColor
        return this
    }

    fun setUnselectTextColor(@ColorInt textColor: Int): EditTaxtTab {
        mUnselectTextColor = textColor
        return this
    }

    /**
     * When false, setSelect makes the line INVISIBLE rather than GONE, so it still keeps its space
     * in the layout.
     */
    fun setIsNeedIndicator(isNeed: Boolean): EditTaxtTab {
        mIsNeedIndicator = isNeed
        return this
    }

    fun setSelectIndicatorBackground(@DrawableRes resourceId: Int): EditTaxtTab {
        mSelectIndicatorBackground = resourceId
        return this
    }

    fun setUnselectIndicatorBackground(@DrawableRes resourceId: Int): EditTaxtTab {
        mUnselectIndicatorBackground = resourceId
        return this
    }

    /**
     * Off by default; while off, setSelect hides the background view and leaves its drawable as it
     * was.
     */
    fun setIsNeedBackground(isNeed: Boolean): EditTaxtTab {
        mIsNeedBackground = isNeed
        return this
    }

    fun setBackgroundPadding(startPadding: Float, topPadding: Float, endPadding: Float, bottomPadding: Float): EditTaxtTab {
        mBackgroundPaddingStart = startPadding
        mBackgroundPaddingTop = topPadding
        mBackgroundPaddingEnd = endPadding
        mBackgroundPaddingBottom = bottomPadding
        // post waits until the name has been measured. The background, which spans the name, takes
        // the name's size grown by dp2px of the start and end paddings in width, and of the top and
        // bottom paddings in height, so a second call does not grow it again.
        mViewBinding.vVBackground?.post {
            val w = mViewBinding.vTvName.measuredWidth + (dp2px(mBackgroundPaddingStart) + dp2px(
                mBackgroundPaddingEnd
            ))
            val h = mViewBinding.vTvName.measuredHeight + (dp2px(mBackgroundPaddingTop) + dp2px(
                mBackgroundPaddingBottom
            ))
            // The size comes from the name's measurement when the post runs, so later text changes
            // do not resize it until this setter runs again. Reassigning layoutParams makes the
            // view lay out again. With no params set, nothing is resized.
            mViewBinding.vVBackground.layoutParams?.apply {
                width = w.toInt()
                height = h.toInt()
                mViewBinding.vVBackground.layoutParams = this
            }
        }
        return this
    }

    /**
     * A null text shows as empty.
     */
    fun setText(text: String?) {
        mViewBinding.vTvName.text = text ?: ""
    }

    fun setSelect(isChoose: Boolean) {
        if (isChoose) {
            setSelect()
        } else {
            setUnselect()
        }
    }

    private fun setSelect() {
        // Dp units keep the size fixed regardless of the system font scale.
        mViewBinding.vTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSelectTextSize.toFloat())
        mViewBinding.vTvName.setTextColor(mSelectTextColor)

        // The line takes the state's drawable even while hidden.
        mViewBinding.vVLine.setBackgroundResource(mSelectIndicatorBackground)
        if (mIsNeedIndicator) {
            mViewBinding.vVLine.visibility = View.VISIBLE
        } else {
            mViewBinding.vVLine.visibility = View.INVISIBLE
        }

        if (mIsNeedBackground) {
            mViewBinding.vVBackground.visibility = View.VISIBLE
            mViewBinding.vVBackground.setBackgroundResource(mSelectBackground)
        } else {
            mViewBinding.vVBackground.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors setSelect() using the unselected fields; the two must change together.
     */
    private fun setUnselect() {
        mViewBinding.vTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnselectTextSize.toFloat())
        mViewBinding.vTvName.setTextColor(mUnselectTextColor)

        mViewBinding.vVLine.setBackgroundResource(mUnselectIndicatorBackground)
        if (mIsNeedIndicator) {
            mViewBinding.vVLine.visibility = View.VISIBLE
        } else {
            mViewBinding.vVLine.visibility = View.INVISIBLE
        }

        if (mIsNeedBackground) {
            mViewBinding.vVBackground.visibility = View.VISIBLE
            mViewBinding.vVBackground.setBackgroundResource(mUnselectBackground)
        } else {
            mViewBinding.vVBackground.visibility = View.INVISIBLE
        }
    }

    @DrawableRes
    private var mSelectBackground = R.drawable.bf_corner16_fa922b

    @DrawableRes
    private var mUnselectBackground = R.drawable.bbx_tran

    private var mSelectTextSize: Int = 14

    private var mUnselectTextSize: Int = 12

    @ColorInt
    private var mSelectTextColor: Int = Color.parseColor("#FF8630F8")

    @ColorInt
    private var mUnselectTextColor: Int = Color.parseColor("#FF989898")

    private var mIsNeedIndicator: Boolean = true

    @DrawableRes
    private var mSelectIndicatorBackground = R.drawable.bf_corner16_fa922b

    @DrawableRes
    private var mUnselectIndicatorBackground = R.drawable.bbx_tran

    private var mIsNeedBackground: Boolean = false

    private var mBackgroundPaddingStart: Float = 10f
    private var mBackgroundPaddingEnd: Float = 10f
    private var mBackgroundPaddingTop: Float = 10f
    private var mBackgroundPaddingBottom: Float = 10f

    private lateinit var mViewBinding: ViewEditTaxtTabBinding

}
