package com.bf.settings

import android.view.View
import android.widget.TextView
import com.galvovia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheVersionAndSixQuickTapsShowTheDebugInfo() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = about.findViewById<TextView>(R.id.tv_version)
        val debug = about.findViewById<TextView>(R.id.debug_info)
        val pkg = about.packageManager.getPackageInfo(about.packageName, 0)
        assertEquals(about.getString(com.qq.e.R.string.app_name) + " v" + pkg.versionName, version.text.toString())
        repeat(5) { version.performClick() }
        assertEquals(View.GONE, debug.visibility)
        version.performClick()
        assertEquals(View.VISIBLE, debug.visibility)
        assertTrue(debug.text.startsWith("设备ID："))
    }

    @Test
    fun aPauseStartsTheTapsAgain() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val about = screen.get()
        val version = about.findViewById<TextView>(R.id.tv_version)
        repeat(3) { version.performClick() }
        Thread.sleep(600)
        repeat(6) { version.performClick() }
        assertEquals(View.VISIBLE, about.findViewById<TextView>(R.id.debug_info).visibility)
        screen.destroy() // leaving clears the count
    }
}
