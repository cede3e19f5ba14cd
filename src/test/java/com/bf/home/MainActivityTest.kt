package com.bf.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bf.activity.PreLifeAnimationActivity
import com.bf.activiyMgr.ActivityLifecycle
import com.bf.beautyCompetition.BeautyActivity
import com.bf.common.ui.activity.TakePhotoActivity
import com.bf.cutout.CutoutListActivity
import com.bf.dialogs.AppExitDialogNew
import com.bf.dialogs.GuideDialog
import com.bf.ext.read
import com.bf.home.fragments.FragmentHome
import com.bf.loading.LoadingActivity
import com.bf.loading.SplashAdActivity
import com.bf.utils.BfPrefsHelper
import com.bf.settings.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Waits (real time) for the config, which comes after a server attempt off the main thread. */
    private fun start(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val main = controller.setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (main.findViewById<ViewPager2>(com.galvovia.camera.R.id.vVp2Content).adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
        return main
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun leaveCheckMode() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
    }

    private fun tab(main: MainActivity, title: String) {
        (find(main.window.decorView) { it is TextView && it.text == title }!!.parent as View).performClick()
        idle()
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

    @Test
    fun foundAndOtherTabTilesOpenTheirScreens() {
        val main = start()
        tab(main, "发现")
        cell(main.window.decorView, "颜值比拼").performClick()
        assertEquals(BeautyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tab(main, "更多")
        cell(main.window.decorView, "拍照美化").performClick()
        assertEquals(TakePhotoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun outsideCheckModeGuideShowsOnceVideoTabIsThereAndBackRecommendsAnUntriedFeature() {
        leaveCheckMode()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val main = start(controller)
        val home = main.supportFragmentManager.fragments.first { it is FragmentHome }
        home.childFragmentManager.fragments.filterIsInstance<GuideDialog>().single().dismiss()
        controller.pause().resume()
        idle()
        assertTrue(home.childFragmentManager.fragments.none { it is GuideDialog })
        tab(main, "视频")
        assertTrue(main.findViewById<View>(com.galvovia.camera.R.id.video_empty_tips).isShown)
        tab(main, "首页")
        cell(main.window.decorView, "拍照美化").performClick() // feature 1 clicked
        main.onBackPressed()
        assertEquals(2, (ShadowDialog.getLatestDialog() as AppExitDialogNew).type)
        assertFalse(main.isFinishing)
    }

    @Test
    fun outsideCheckModeBackOnAFreshInstallShowsTheExitDialog() {
        leaveCheckMode()
        start().onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is AppExitDialogNew)
    }

    @Test
    fun theAliasLauncherOpensFeature14OnTheMainScreen() {
        val alias = Robolectric.buildActivity(AliasActivity::class.java).setup().get()
        assertTrue(alias.isFinishing)
        assertEquals(LoadingActivity::class.java.name, shadowOf(alias).nextStartedActivity.component?.className)
        val main = start()
        assertEquals(PreLifeAnimationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun tenSecondsInTheBackgroundBringTheSplashOnReturn() {
        leaveCheckMode()
        val main = start()
        ActivityLifecycle.onMoveToBackground()
        ActivityLifecycle::class.java.getDeclaredField("leaveAppTimestamp").apply { isAccessible = true }
            .setLong(null, System.currentTimeMillis() - 10_000)
        ActivityLifecycle.onMoveToForeground()
        idle()
        assertEquals(SplashAdActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
