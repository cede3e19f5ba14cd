package com.bf.common.channel

import android.os.Looper
import com.bf.localserver.LocalServer
import com.bf.utils.BfPrefsHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyChannelMgrTest {
    @Test
    fun theOnlineReviewSwitchIsStored() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        LocalServer.abSwitches["/currency-service-api/cameraReview/reviewFakeTabStatus"] = false
        assertTrue(BfPrefsHelper.shared.isReviewStatusOn())
        var called = false
        BuyChannelMgr.updateOnlineConfig { called = true }
        val end = System.currentTimeMillis() + 10_000
        while (!called && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(called)
        assertTrue(BuyChannelMgr.IS_REQUEST_FINISH)
        assertFalse(BfPrefsHelper.shared.isReviewStatusOn())
    }
}
