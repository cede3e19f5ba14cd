package com.bf.edit

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.utils.FileUtil
import com.bf.view.AnimationCropImageView
import com.camera.funfun.R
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
class EditActivityTest {
    @Test
    fun code18SavesThePickedPhotoCroppedToTheChosenRatio() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://18"))).dealAction(caller)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = FacePhotos.uri(true).toString() }))
        val intent = generateSequence { shadowOf(caller).nextStartedActivity }.first { it.component?.className == EditActivity::class.java.name }
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val crop = activity.findViewById<AnimationCropImageView>(R.id.cropImageCiew)
        FacePhotos.until { crop.drawable != null }
        activity.findViewById<View>(R.id.scale_one).performClick()
        FacePhotos.until { crop.croppedImage.width == crop.croppedImage.height }
        activity.findViewById<View>(R.id.btn_save).performClick()
        val saved = FileUtil.getImageCacheFolder()!!.listFiles()!!.single { it.name.endsWith(".jpg") }
        val bitmap = BitmapFactory.decodeFile(saved.path)
        assertEquals(280, bitmap.width)
        assertEquals(280, bitmap.height)
    }
}
