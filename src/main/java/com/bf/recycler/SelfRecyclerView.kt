/*
 * Lets this horizontally scrolling RecyclerView keep a drag from its parent only while it can
 * still scroll that way. On each touch-down it stores the point in move_x and move_y and blocks
 * parent interception. On each move it compares the current x with that point and blocks or
 * releases the parent by the finger's direction. Lifting the finger releases the parent. The
 * view's own interception result stays RecyclerView's default.
 */
package com.bf.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView

class SelfRecyclerView : RecyclerView {
    var move_x = 0
    var move_y = 0

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, @Nullable attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                //每次手指按下，重新记录手指位置
                move_x = e.x.toInt()
                move_y = e.y.toInt()
                //一旦进入自身滚动条逻辑，拒绝父布局拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - move_x
                // Example: a touch-down at x=200 and a move to x=150 give dx=-50, a leftward drag,
                // which needs the content to scroll right (1). A dx of 0 also takes this branch.
                if (dx <= 0 && canScrollHorizontally(1)) {
                    //手指向左移动（或未移动），而且自身还能向右滚动，则拒绝父控件拦截点击事件
                    //如果父控件拦截了，parent.requestDisallowInterceptTouchEvent(false);那么自身也会收不到move和up事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.x - move_x > 0 && canScrollHorizontally(-1)) {
                    //手指向右移动，而且自身还能向左滚动（canScrollHorizontally在负数的时候是判断左面，
                    // 正数的时候是判断右面），则拒绝父控件拦截点击事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    //自身无法沿手指移动的方向滚动，允许父控件拦截点击事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                //一旦抬起手指，之前拒绝父控件拦截的设定全部失效，交还父控件拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
