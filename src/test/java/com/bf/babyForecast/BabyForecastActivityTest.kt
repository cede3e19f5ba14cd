package com.bf.babyForecast

import android.net.Uri
import android.view.View
import com.bf.faceDetect.FacePhotos
import com.bf.utils.ResUnlockUtil
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BabyForecastActivityTest {

    private fun forecast(): BabyResultActivity {
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BabyForecastActivity.start(launcher, FacePhotos.uri(true), false)
        val activity = Robolectric.buildActivity(BabyForecastActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        activity.checkFace(FacePhotos.uri(false), false)
        activity.checkFace(FacePhotos.uri(true), false)
        val father = activity.findViewById<android.widget.ImageView>(R.id.vImageFather)
        val mother = activity.findViewById<android.widget.ImageView>(R.id.vImageMother)
        FacePhotos.until { father.drawable != null && mother.drawable != null }
        activity.findViewById<View>(R.id.vTvStart).performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertNotNull(result.getParcelableExtra<Uri>("extra_mother_uri"))
        assertEquals(true, result.getIntExtra("extra_img_uri", -1) in 0..3)
        return Robolectric.buildActivity(BabyResultActivity::class.java, result).setup().get()
    }

    @Test
    fun bothParentsWithFacesLeadToAnOpenResultInCheckMode() {
        assertEquals(View.GONE, forecast().findViewById<View>(R.id.layout_unlock_young).visibility)
    }

    @Test
    fun outsideCheckModeOnlyTodaysUnlockOpensTheResult() {
        FacePhotos.checkModeOff()
        assertEquals(View.VISIBLE, forecast().findViewById<View>(R.id.layout_unlock_young).visibility)
        ResUnlockUtil.setTodayUnlocked(9)
        assertEquals(View.GONE, forecast().findViewById<View>(R.id.layout_unlock_young).visibility)
    }

    @Test
    fun aParentPhotoWithoutAFaceIsNotKept() {
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BabyForecastActivity.start(launcher, FacePhotos.uri(false), false)
        val activity = Robolectric.buildActivity(BabyForecastActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        FacePhotos.until { !ShadowDialog.getLatestDialog().isShowing }
        activity.findViewById<View>(R.id.vTvStart).performClick()
        assertNull(shadowOf(activity).nextStartedActivity.getParcelableExtra<Uri>("extra_father_uri"))
    }
}
