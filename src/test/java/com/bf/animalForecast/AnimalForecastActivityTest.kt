package com.bf.animalForecast

import android.content.Intent
import android.view.View
import com.bf.faceDetect.FacePhotos
import com.camera.funfun.R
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
class AnimalForecastActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opened as the camera opens it for code 10. */
    private fun open(face: Boolean) = Robolectric.buildActivity(
        AnimalForecastActivity::class.java,
        Intent(app, AnimalForecastActivity::class.java).putExtra("extra_uri", FacePhotos.uri(face))
    ).setup().get()

    @Test
    fun theFaceGetsItsAnimal() {
        val activity = open(true)
        FacePhotos.until { activity.mImagePath.isNotEmpty() }
        assertEquals(true, activity.mImagePath.startsWith("file:///android_asset/animal/"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_unlock_young).visibility)
    }

    @Test
    fun noFaceSendsTheUserBackToTheCamera() {
        val activity = open(false)
        FacePhotos.until { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.bf.common.ui.activity.TakePhotoActivity", next.intent.component!!.className)
        assertEquals(10, next.requestCode)
    }

    @Test
    fun code10GoesFromTheCameraToTheAnimalScreen() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        com.bf.bean.ConfigHandle(com.bf.bean.Ops(ops_property = com.bf.bean.OpsProperty(action = "appContent://10"))).dealAction(home)
        val camera = Robolectric.buildActivity(com.bf.common.ui.activity.TakePhotoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        camera.findViewById<View>(R.id.btn_select_from_gallery).performClick()
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = FacePhotos.uri(true).toString() }))
        assertEquals(AnimalForecastActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
