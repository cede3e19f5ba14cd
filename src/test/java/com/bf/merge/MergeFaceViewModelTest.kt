package com.bf.merge

import android.graphics.Bitmap
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeFaceViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun loaded(face: Boolean) = MergeFaceViewModel().also { model ->
        model.load(app, FacePhotos.uri(face))
        FacePhotos.await<Boolean> { done -> model.resIsReady.observeForever { if (it) done(it) } }
    }

    @Test
    fun theMergedTemplateIsServedFromTheCacheTheSecondTime() {
        val bean = MergeFaceBean("t1", LocalServer.start(app) + "/template_t1.png")
        val model = loaded(true)
        assertTrue(model.templateList.value!!.isNotEmpty())
        val merged = FacePhotos.await<Any> { done -> model.applyTemplate(app, bean, done, done) }
        assertEquals(64, (merged as Bitmap).width)
        var again: Bitmap? = null
        model.applyTemplate(app, bean, { again = it }, {})
        assertSame(merged, again)
    }

    @Test
    fun aPhotoWithoutAFaceEndsInTheErrorCallback() {
        val bean = MergeFaceBean("t2", LocalServer.start(app) + "/template_t2.png")
        val model = loaded(false)
        assertTrue(FacePhotos.await<Any> { done -> model.applyTemplate(app, bean, done, done) } is Throwable)
    }
}
