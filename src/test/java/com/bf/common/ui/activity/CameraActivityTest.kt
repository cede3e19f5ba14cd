package com.bf.common.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bf.age.AgeForecastActivity
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.galvovia.camera.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {
    @Test
    fun code11OpensTheCameraAndAGalleryPhotoGoesOnToTheAgeScreen() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://11"))).dealAction(caller)
        val forResult = shadowOf(caller).nextStartedActivityForResult
        assertEquals(TakePhotoActivity::class.java.name, forResult.intent.component?.className)
        assertEquals(11, forResult.requestCode)
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java, forResult.intent).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        camera.findViewById<View>(R.id.btn_select_from_gallery).performClick()
        val photo = FacePhotos.uri(true)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.toString() }))
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val next = generateSequence { shadowOf(caller).nextStartedActivity }.first { it.component?.className == AgeForecastActivity::class.java.name }
        assertEquals(photo, next.getParcelableExtra<Uri>("extra_uri"))
    }

    /** Route 11 opens the camera; [beforeShutter] runs on it, then the shutter's photo goes on to the age screen. */
    private fun shoot(beforeShutter: (TakePhotoActivity) -> Unit = {}): Pair<View, Uri> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://11"))).dealAction(caller)
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup().get()
        beforeShutter(camera)
        camera.findViewById<View>(R.id.take_photo).performClick()
        FacePhotos.until { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val next = generateSequence { shadowOf(caller).nextStartedActivity }.first { it.component?.className == AgeForecastActivity::class.java.name }
        val age = Robolectric.buildActivity(AgeForecastActivity::class.java, next).setup().get()
        val result = age.findViewById<TextView>(R.id.vTvResult)
        FacePhotos.until { result.text.isNotEmpty() }
        assertEquals(age.getString(R.string.funfunFaceError), result.text.toString()) // a plain frame has no face
        return camera.findViewById<View>(R.id.camera_view) to next.getParcelableExtra<Uri>("extra_uri")!!
    }

    /** The mean x of the photo's dark pixels (the facing's name on the plain frame), as a share of its width. */
    private fun wordAt(photo: Bitmap): Float {
        var sum = 0L
        var count = 0
        for (y in 0 until photo.height) for (x in 0 until photo.width) {
            if (Color.red(photo.getPixel(x, y)) < 100) { sum += x; count++ }
        }
        assertTrue(count > 0)
        return sum.toFloat() / count / photo.width
    }

    @Test
    fun code11ShutterTakesTheFrontCamerasPhotoMirroredAsItsPreviewShowsIt() {
        val (preview, uri) = shoot()
        val photo = BitmapFactory.decodeFile(uri.path)
        assertEquals(preview.width, photo.width)
        assertEquals(preview.height, photo.height)
        assertTrue(wordAt(photo) > 0.5f)
    }

    @Test
    fun afterASwitchTheBackCamerasPhotoIsNotMirrored() {
        val (_, uri) = shoot { camera ->
            camera.findViewById<View>(R.id.switch_camera).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the switch is queued 400 ms
            FacePhotos.until { camera.findViewById<com.otaliastudios.cameraview.CameraView>(R.id.camera_view).facing.name == "BACK" }
        }
        assertTrue(wordAt(BitmapFactory.decodeFile(uri.path)) < 0.5f)
    }
}
