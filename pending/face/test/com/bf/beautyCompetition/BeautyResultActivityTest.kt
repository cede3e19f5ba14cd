package com.bf.beautyCompetition

import android.view.View
import com.bf.faceDetect.FacePhotos
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyResultActivityTest {
    @After
    fun tearDown() = VIPMgr.recordPurchaseForTest(false)

    private fun open(yourScore: Float, otherScore: Float): BeautyResultActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BeautyResultActivity.start(launcher, FacePhotos.uri(true), FacePhotos.uri(false), yourScore, otherScore, false)
        return Robolectric.buildActivity(BeautyResultActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    @Test
    fun theHigherScoreIsCrownedAndTheResultOpensForVip() {
        FacePhotos.checkModeOff()
        VIPMgr.recordPurchaseForTest(true)
        val activity = open(9.5f, 8f)
        assertEquals(1.1f, activity.findViewById<View>(R.id.vClYourBox).scaleX)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vImageOtherCrown).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vImageYourCrown).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_unlock_young).visibility)
    }

    @Test
    fun outsideCheckModeTheResultStaysLockedUntilTheRewardAd() {
        FacePhotos.checkModeOff()
        val activity = open(7f, 8f)
        val overlay = activity.findViewById<View>(R.id.layout_unlock_young)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(false, activity.findViewById<View>(R.id.btn_save).isEnabled)
        activity.findViewById<View>(R.id.btn_unlock).performClick()
        FacePhotos.until { overlay.visibility == View.GONE }
    }
}
