package com.bf.bean

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import com.bf.activity.PreLifeAnimationActivity
import com.bf.activity.PreviewActivity
import com.bf.dialogs.NoNetworkDialog
import com.bf.dialogs.RewardAdConfirmDialogV2
import com.bf.ext.write
import com.bf.utils.BfPrefsHelper
import com.bf.utils.ResUnlockUtil
import com.bf.vip.VIPMgr
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureSelectionConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfigHandleTest {

    private fun ops(action: String) = Ops(ops_property = OpsProperty(action = action))

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun leaveCheckMode() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
    }

    @After
    fun notVip() = VIPMgr.recordPurchaseForTest(false)

    @Test
    fun actionsParseToTypePathAndQuery() {
        val dialog = ConfigHandle(ops("appDialog://19?actionCode=9&cateIndex=2"))
        assertEquals(ConfigHandle.ActionType.DIALOG, dialog.actionType)
        assertEquals("19", dialog.actionPath)
        assertEquals(mapOf("actionCode" to "9", "cateIndex" to "2"), dialog.parameter)
        val cut = ConfigHandle(ops("appContent://3?a=1&broken&b=2"))
        assertEquals(ConfigHandle.ActionType.FUNCTION, cut.actionType)
        assertEquals(mapOf("a" to "1"), cut.parameter)
        assertEquals(ConfigHandle.ActionType.HTTP, ConfigHandle(ops("https://example.org/x")).actionType)
        assertEquals(ConfigHandle.ActionType.UNKNOWN, ConfigHandle(ops("no action")).actionType)
    }

    @Test
    fun gatedDialogAsksForTheAdOutsideCheckModeWithoutABypass() {
        leaveCheckMode()
        val act = activity()
        ConfigHandle(ops("appDialog://14")).dealAction(act)
        assertTrue(ShadowDialog.getLatestDialog() is RewardAdConfirmDialogV2)
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun eachBypassOpensTheScreenAtOnce() {
        val bypasses = listOf<(Activity) -> Unit>(
            { },                                                   // check mode
            { leaveCheckMode(); VIPMgr.recordPurchaseForTest(true) },
            { leaveCheckMode(); it.write("needFunctionDialog13", true) },
            { leaveCheckMode(); it.write("needFunctionDialog13", false); ResUnlockUtil.setTodayUnlocked(13) }
        )
        for (bypass in bypasses) {
            val act = activity()
            bypass(act)
            ConfigHandle(ops("appDialog://13")).dealAction(act)
            assertEquals(PreLifeAnimationActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
            VIPMgr.recordPurchaseForTest(false)
        }
    }

    @Test
    fun closingTheActionCodeDialogOpensTheActionCodesScreen() {
        leaveCheckMode()
        val act = activity()
        ConfigHandle(ops("appDialog://99?actionCode=13")).dealAction(act)
        ShadowDialog.getLatestDialog().findViewById<View>(com.x.s.ig.R.id.close_btn).performClick()
        assertEquals(PreLifeAnimationActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }

    @Test
    fun dialogActionKeepsTheCallersPageAndPosition() {
        val act = activity()
        ConfigHandle(ops("appDialog://24")).dealAction(act, hashMapOf("opsData" to Ops(), "itemPosition" to 1))
        assertEquals(PreviewActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }

    @Test
    fun aOnePhotoRouteOpensASingleChoicePicker() {
        val act = activity()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        ConfigHandle(ops("appContent://3")).dealAction(act)
        assertEquals(PictureConfig.SINGLE, PictureSelectionConfig.getInstance().selectionMode)
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }

    @Test
    fun unlockingWithoutNetworkShowsTheNoNetworkDialog() {
        leaveCheckMode()
        val act = activity()
        shadowOf(act.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        ConfigHandle(ops("appDialog://14")).dealAction(act)
        ShadowDialog.getLatestDialog().findViewById<View>(com.x.s.ig.R.id.ok_btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is NoNetworkDialog)
    }
}
