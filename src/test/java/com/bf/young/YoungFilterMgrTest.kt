package com.bf.young

import com.bf.utils.BfPrefsHelper
import com.bf.vip.VIPMgr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YoungFilterMgrTest {
    @After
    fun tearDown() = VIPMgr.recordPurchaseForTest(false)

    private fun vipCount() = YoungFilterMgr.loadFilter().count { it.vip }

    @Test
    fun ageFiltersAreVipOnlyOutsideCheckModeForUsersWhoHaveNotPaid() {
        assertEquals(0, vipCount())
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        assertEquals(3, vipCount())
        VIPMgr.recordPurchaseForTest(true)
        assertEquals(0, vipCount())
    }
}
