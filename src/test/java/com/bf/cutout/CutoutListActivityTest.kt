package com.bf.cutout

import android.content.Intent
import android.os.Looper
import com.bf.cutout.bean.CutCateData
import com.bf.cutout.bean.CutCateMgr
import com.bf.cutout.bean.CutoutData
import com.bf.localserver.LocalServer
import com.bf.vip.VIPMgr
import kotlinx.android.synthetic.main.activity_cutout_list.category_view
import kotlinx.android.synthetic.main.activity_cutout_list.main_view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CutoutListActivityTest {
    private val cates get() = CutCateMgr.shared.data()

    @After
    fun tearDown() = CutRewardController.clear()

    private fun open(isReward: Boolean) = Robolectric.buildActivity(CutoutListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CutoutListActivity::class.java).putExtra("extra_reward", isReward)).setup().get()

    @Test
    fun aTappedTemplateIsFetchedAndOpensTheApplyScreen() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val activity = open(false)
        val grid = activity.main_view
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(cates[0].list.size, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val end = System.currentTimeMillis() + 20_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(BfCutApplyActivity::class.java.name, next!!.component!!.className)
        val data = next.getSerializableExtra("extra_data") as CutoutData
        assertEquals(cates[0].list[0], data)
        assertTrue(File(CutoutData.cutoutDir, data.bg).isFile)
    }

    @Test
    fun theListOpensOnTheRewardCategoryAndOnlyItsVipTemplatesOpenUp() {
        CutRewardController.createRandomReward()
        val reward = CutRewardController.rewardCate!!
        val activity = open(true)
        assertEquals(cates.indexOf(reward), activity.category_view.selectedIndex)
        val other = cates.first { it != reward && it.list.any { d -> d.isVip } }
        assertTrue(CutRewardController.isUnlocked(reward.list.first { it.isVip }, true))
        assertFalse(CutRewardController.isUnlocked(other.list.first { it.isVip }, true))
        assertFalse(CutRewardController.isUnlocked(reward.list.first { it.isVip }, false))
        VIPMgr.recordPurchaseForTest(true)
        try { assertTrue(CutRewardController.isUnlocked(other.list.first { it.isVip }, false)) } finally { VIPMgr.recordPurchaseForTest(false) }
    }

    @Test
    fun aRewardCategoryNotInTheListFallsBackToTheFirstTab() {
        CutRewardController.rewardCate = CutCateData(-1, "gone", emptyList())
        val controller = Robolectric.buildActivity(CutoutListActivity::class.java).setup()
        assertEquals(0, controller.get().category_view.selectedIndex)
        controller.pause().resume()
    }
}
