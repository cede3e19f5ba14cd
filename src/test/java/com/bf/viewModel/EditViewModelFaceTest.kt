package com.bf.viewModel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.net.NetHost
import com.bf.utils.KtUtils
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditViewModelFaceTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LocalServer.start(activity)
    }

    @Test
    fun faceTemplateTakesItsBackgroundFromTheUrl() {
        val model = EditViewModel()
        FacePhotos.await<Boolean> { done -> model.checkHaveFace(activity, FacePhotos.uri(true)) { face, _ -> done(face) } }
        val url = "https://static-res.example/files/face_bg_1.png"
        val result = FacePhotos.await<Bitmap> { model.getFacePoints(Ops(ops_property = OpsProperty(bgImage = url)), activity, callback = it) }
        val bg = URL(NetHost.at(url)).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(bg.getPixel(0, 0), result.getPixel(2, 2))
        // A picture that cannot be read afterwards has no face.
        assertFalse(FacePhotos.await<Boolean> { done -> model.checkHaveFace(activity, Uri.fromFile(File("none.jpg"))) { face, _ -> done(face) } })
    }

    @Test
    fun aMergeTheServerRefusesEndsInTheErrorCallback() {
        val template = Ops(ops_id = 1, ops_property = OpsProperty(originalImage = "https://static-res.example/files/old_60.png"))
        val error = FacePhotos.await<Throwable> { done ->
            EditViewModel().applyTemplate(activity, template, KtUtils.bitmapToBase64(FacePhotos.bitmap(false)), {}, done)
        }
        assertTrue(error.message!!.contains("400"))
    }
}
