package com.bf.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationCropImageViewTest {
    @Test
    fun fixedRatioCropsTheLargestFrameOfThatRatio() {
        val context = RuntimeEnvironment.getApplication()
        val view = AnimationCropImageView(context)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)))
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 200)
        assertEquals(400, view.croppedImage.width)
        view.setAspectRatio(1, 1)
        view.setFixedAspectRatio(true)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(200, view.croppedImage.width)
        assertEquals(200, view.croppedImage.height)
    }
}
