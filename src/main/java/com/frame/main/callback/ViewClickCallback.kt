package com.frame.main.callback

import android.view.View
import kotlin.math.abs

/**
 * Each click is passed to the wrapped listener only when it is not a repeat within 300 ms.
 */
class ViewClickCallback(var clickCallback: View.OnClickListener) : View.OnClickListener {

    private var mOldClickView: View? = null
    private var mClickTime: Long = 0

    // Forwards the click on the first click, on a click on another view, or when more than
    // 300 ms have passed since the last forwarded click on the same view.
    override fun onClick(v: View?) {
        if (mOldClickView == null
            || mClickTime == 0L
            || abs(System.currentTimeMillis() - mClickTime) > 300
            || v != mOldClickView
        ) {
            clickCallback.onClick(v)
            // The time is read after the callback returns, so the 300 ms window starts when the
            // callback finishes.
            mClickTime = System.currentTimeMillis()
            mOldClickView = v
        }
    }

}
