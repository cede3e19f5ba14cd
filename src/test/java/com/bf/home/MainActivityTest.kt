package com.bf.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.bf.cutout.CutoutListActivity
import com.bf.ext.read
import com.bf.settings.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun cell(root: View, title: String): View {
        val text = find(root) { it is TextView && it.text == title && it.isShown }!!
        var v: View = text
        while ((v.parent as View).javaClass.simpleName != "RecyclerView") v = v.parent as View
        return v
    }

    @Test
    fun aHomeToolTappedOpensItsScreen() {
        val main = start()
        cell(main.window.decorView, "抠图").performClick()
        assertEquals(CutoutListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun backTwiceWithinASecondLeavesInCheckMode() {
        val main = start()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun myTabSwitchesPushAndOpensAbout() {
        val main = start()
        find(main.window.decorView) { it is TextView && it.text == "我的" }!!.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = find(main.window.decorView) { it is ListView && it.isShown } as ListView
        val push = list.getChildAt(0).findViewById<CheckBox>(com.galvovia.camera.R.id.vRbOpen)
        val before = main.read("notificationPushStatus", false)
        push.performClick()
        assertEquals(!before, main.read("notificationPushStatus", false))
        list.performItemClick(list.getChildAt(1), 1, 1)
        assertEquals(AboutActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
