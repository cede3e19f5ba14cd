package com.bf.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkUtilTest {
    @Test
    fun checkModeEndsOnlyWhenReviewIsOffForABoughtChannel() {
        // The app's start initialised the ad SDK; the review switch is on until the config says otherwise.
        assertTrue(SdkUtil.isCheckOpen())
        BfPrefsHelper.shared.setReviewStatusOn(false)
        assertTrue(SdkUtil.isCheckOpen())
        BfPrefsHelper.shared.setNatureChannel(false)
        assertFalse(SdkUtil.isCheckOpen())
    }
}
