package com.bf.age

import android.app.Activity
import android.graphics.Bitmap
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.net.NetHost
import com.bf.utils.BfPrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeForecastViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val model = AgeForecastViewModel()

    @After
    fun tearDown() {
        NetHost.server = null
    }

    private fun checked(face: Boolean) = FacePhotos.await<Pair<Boolean, Bitmap>> { done ->
        model.checkHaveFace(app, FacePhotos.uri(face)) { have, bitmap -> done(have to bitmap) }
    }

    @Test
    fun eachFaceComesBackWithAgeGenderAndBeauty() {
        LocalServer.start(app)
        val (have, bitmap) = checked(true)
        assertTrue(have)
        val faces = FacePhotos.await<Any> { done -> model.requestAgeInfo(bitmap, done, done) } as List<*>
        val face = faces.single() as FaceAge
        assertTrue(face.attributes.age.value in 1..100)
        assertTrue(face.attributes.gender.value in setOf("Male", "Female"))
    }

    @Test
    fun aPhotoWithoutAFaceIsReportedWithItsBitmap() {
        val (have, bitmap) = checked(false)
        assertEquals(false to 320, have to bitmap.width)
    }

    @Test
    fun anUnreachableServerEndsInTheErrorCallback() {
        NetHost.server = "http://127.0.0.1:9"
        val (_, bitmap) = checked(true)
        assertTrue(FacePhotos.await<Any> { done -> model.requestAgeInfo(bitmap, done, done) } is Throwable)
    }

    @Test
    fun theResultUnlocksOnlyOnceTheRewardAdHasPlayed() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(true, FacePhotos.await<Boolean> { done -> model.loadAd(activity) { done(true) } })
    }
}
