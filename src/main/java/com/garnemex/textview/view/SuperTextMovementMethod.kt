package com.garnemex.textview.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

object SuperTextMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Links get first claim; false means no clickable span took the event.
        val onTouchEvent = super.onTouchEvent(widget, buffer, event)
        // A tap that hit no link is passed on as a click on the parent view group
        if (!onTouchEvent && event != null && event.action == MotionEvent.ACTION_UP) {
            (widget?.parent as? ViewGroup)?.let {
                // Reports handled only when the parent has a click listener.
                return it.performClick()
            }
        }
        return onTouchEvent
    }
}
