package com.bf.beautyCompetition

import android.app.Activity
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.viewModel.BeautyResultViewModel
import com.camera.funfun.R
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeautyActivityTest {
    /** Code 12 opens the contest; the second contestant is picked and checked. */
    private fun pickSecond(): BeautyActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://12"))).dealAction(home)
        val contest = Robolectric.buildActivity(BeautyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        contest.findViewById<android.view.View>(R.id.vClBoxTwo).performClick()
        contest.findViewById<android.view.View>(R.id.vTvCheckBtn).performClick()
        return contest
    }

    @Test
    fun thePickIsMarkedOnTheResultInCheckMode() {
        val contest = pickSecond()
        assertTrue(contest.isFinishing)
        val result = Robolectric.buildActivity(BeautyNewResultActivity::class.java, shadowOf(contest).nextStartedActivity).setup().get()
        assertEquals(R.drawable.bbx_beauty_select_bg, ViewModelProvider(result)[BeautyResultViewModel::class.java].imageTwoBg.value)
    }

    @Test
    fun outsideCheckModeTheResultOpensAfterTheRewardVideo() {
        FacePhotos.checkModeOff()
        val contest = pickSecond()
        FacePhotos.until { contest.isFinishing }
        assertEquals(BeautyNewResultActivity::class.java.name, shadowOf(contest).nextStartedActivity.component?.className)
    }
}
