package com.frame.main.callback

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewClickCallbackTest {
    @Test
    fun aRepeatWithin300msIsDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(ViewClickCallback { clicks++ })
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(320)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aSecondViewOfTheSameCallbackIsNotBlocked() {
        val clicked = mutableListOf<View?>()
        val shared = ViewClickCallback { clicked.add(it) }
        val one = View(RuntimeEnvironment.getApplication()).apply { setOnClickListener(shared) }
        val two = View(RuntimeEnvironment.getApplication()).apply { setOnClickListener(shared) }
        one.performClick()
        two.performClick()
        assertEquals(listOf(one, two), clicked)
    }
}
