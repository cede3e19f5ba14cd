package com.bf.animalForecast

import android.app.Activity
import android.graphics.Bitmap
import com.bf.faceDetect.FacePhotos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimalForecastViewModelTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun faceOf(face: Boolean): FloatArray? {
        val model = AnimalForecastViewModel()
        FacePhotos.await<Boolean> { done -> model.load(activity, FacePhotos.uri(face)) { done(true) } }
        return FacePhotos.await<Any> { done -> model.requestFace(model.bitmap) { done(it ?: false) } } as? FloatArray
    }

    @Test
    fun theFaceIsCutOutAndGivenAnAnimal() {
        val points = faceOf(true)!!
        val result = FacePhotos.await<List<Any>?> { done ->
            AnimalForecastViewModel().productBitmap(activity, FacePhotos.bitmap(true), points, done)
        }!!
        val face = result[0] as Bitmap
        assertTrue(face.width in 100..140 && face.height in 140..180)
        assertTrue((result[1] as String).startsWith("file:///android_asset/animal/"))
    }

    @Test
    fun noFaceGivesNoPoints() {
        assertNull(faceOf(false))
    }
}
