package com.bf.cutout.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.galvovia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditTaxtTabTest {
    @Test
    fun theBackgroundSpansTheNameAndItsPaddingsHoweverOftenTheyAreSet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tab = EditTaxtTab(activity).apply { setText("name") }
        activity.setContentView(tab)
        repeat(2) {
            tab.setBackgroundPadding(6f, 0f, 6f, 0f)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val name = tab.findViewById<View>(R.id.vTvName).measuredWidth
        assertEquals(name + 12, tab.findViewById<View>(R.id.vVBackground).layoutParams.width)
    }
}
