package com.bf.age

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.utils.ResUnlockUtil
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeForecastActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opened as the camera opens it for codes 11 and 16. */
    private fun open(face: Boolean) = Robolectric.buildActivity(
        AgeForecastActivity::class.java,
        Intent(app, AgeForecastActivity::class.java).putExtra("extra_uri", FacePhotos.uri(face)).putExtra("extra_reward", false)
    ).setup().get()

    private fun AgeForecastActivity.overlay() = findViewById<View>(R.id.layout_unlock_young).visibility

    private fun AgeForecastActivity.result() = findViewById<TextView>(R.id.vTvResult).text.toString()

    @Test
    fun eachFaceIsDescribedAndOpenInCheckMode() {
        LocalServer.start(app)
        val activity = open(true)
        FacePhotos.until { activity.result().isNotEmpty() }
        assertTrue(activity.result(), activity.result().startsWith("第1张脸"))
        assertEquals(View.GONE, activity.overlay())
    }

    @Test
    fun aPhotoWithoutAFaceSaysSo() {
        val activity = open(false)
        FacePhotos.until { activity.result().isNotEmpty() }
        assertEquals(app.getString(R.string.funfunFaceError), activity.result())
    }

    @Test
    fun outsideCheckModeTheResultOpensAfterTheRewardAd() {
        FacePhotos.checkModeOff()
        val activity = open(false)
        assertEquals(View.VISIBLE, activity.overlay())
        activity.findViewById<View>(R.id.btn_unlock).performClick()
        FacePhotos.until { activity.overlay() == View.GONE }
    }

    @Test
    fun todaysUnlockOpensTheResult() {
        FacePhotos.checkModeOff()
        ResUnlockUtil.setTodayUnlocked(11)
        assertEquals(View.GONE, open(false).overlay())
    }
}
