package com.bf.faceDetect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceDetectorProxyTest {

    private fun detect(face: Boolean): Any = FacePhotos.await { done ->
        FaceDetectorProxy().detect(FacePhotos.bitmap(face), object : FaceDetectListener {
            override fun onSuccessed(facePoints: FloatArray) = done(facePoints)
            override fun onFailed(code: Int, error: String) = done(code)
        })
    }

    @Test
    fun landmarksOfTheFaceLieOnIt() {
        val points = detect(true) as FloatArray
        assertEquals(204, points.size)
        for (i in 0 until points.size / 2) {
            assertTrue(points[2 * i] in 85f..235f && points[2 * i + 1] in 45f..235f)
        }
    }

    @Test
    fun aPictureWithoutAFaceFails() {
        assertEquals(0, detect(false))
    }
}
