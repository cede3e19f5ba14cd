package com.bf.viewModel

import android.app.Activity
import android.graphics.Bitmap
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.utils.KtUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreLifeResultViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        LocalServer.start(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun template(gender: Int, name: String) = Ops(ops_title = name,
        ops_property = OpsProperty(gender = gender, originalImage = "https://static-res.example/files/$name"))

    @Test
    fun theFaceIsMergedIntoATemplateOfTheTile() {
        val model = PreLifeResultViewModel()
        val tile = Ops(ops_subs = mutableListOf(template(0, "prelife_f.png"), template(1, "prelife_m.png")))
        FacePhotos.await<Unit> { done -> model.requestData(activity, tile) { done(Unit) } }
        val merged = FacePhotos.await<Bitmap?> { done -> model.startChangeFace(activity, FacePhotos.uri(true), done) }
        // The server lays the face into the 64 px template.
        assertEquals(64, merged!!.width)
        assertEquals(model.resultTitle.value, model.modelUri.value!!.substringAfterLast('/'))
        // The server refuses to merge a picture with no face, and the caller hears null.
        model.mUserBitmapStr = KtUtils.bitmapToBase64(FacePhotos.bitmap(false))
        assertNull(FacePhotos.await<Bitmap?> { done -> model.startMixFace(activity, true, done) })
    }

    @Test
    fun aMountedTileReadsItsConfigFile() {
        val model = PreLifeResultViewModel()
        FacePhotos.await<Unit> { done -> model.requestData(activity, Ops(mount_sub_ops_id = 659)) { done(Unit) } }
        model.startMixFace(activity, true) {}
        assertEquals("前世", model.resultTitle.value)
    }

    @Test
    fun savingNoPictureSaysItFailed() {
        PreLifeResultViewModel().save(activity, null)
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }
}
