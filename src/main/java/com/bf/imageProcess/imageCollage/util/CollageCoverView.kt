package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/** The copy of a dragged cell that follows the finger; rects are in screen coordinates. */
class CollageCoverView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private var listener: IVisibleListener? = null
    private val shown = RectF()

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setListener(l: IVisibleListener) {
        listener = l
    }

    /** Shows the cover over [dstRect]. */
    fun startShowAnimation(srcRect: RectF, dstRect: RectF, originRect: RectF) {
        shown.set(dstRect)
        layoutParams = layoutParams.apply {
            width = dstRect.width().toInt()
            height = dstRect.height().toInt()
        }
        setAddMargin(0f, 0f)
        setShow(true)
    }

    fun startGoneAnimation() {
        setShow(false)
    }

    fun setShow(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
        listener?.onVisibleChange(show)
    }

    /** Moves the cover by ([dx], [dy]) from where it was shown. */
    fun setAddMargin(dx: Float, dy: Float) {
        val loc = IntArray(2)
        (parent as View).getLocationOnScreen(loc)
        translationX = shown.left + dx - loc[0] - left
        translationY = shown.top + dy - loc[1] - top
    }
}
