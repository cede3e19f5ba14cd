package com.bf.common.ui.activity

import android.app.Activity
import android.net.Uri
import android.view.View
import com.bf.age.AgeForecastActivity
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.galvovia.camera.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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
}
