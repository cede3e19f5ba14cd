package com.bf.age

import android.view.View
import android.widget.TextView
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.common.ui.activity.TakePhotoActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeForecastActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Code 11 opens the camera, whose gallery photo goes to the screen. */
    private fun open(face: Boolean): AgeForecastActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://11"))).dealAction(home)
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        camera.findViewById<View>(R.id.btn_select_from_gallery).performClick()
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = FacePhotos.uri(face).toString() }))
        return Robolectric.buildActivity(AgeForecastActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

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
