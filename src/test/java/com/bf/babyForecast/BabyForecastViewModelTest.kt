package com.bf.babyForecast

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.bf.faceDetect.FacePhotos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BabyForecastViewModelTest {

    @Test
    fun anUnreadablePhotoIsReportedOnTheMainThread() {
        var onMain = false
        val model = BabyForecastViewModel()
        model.setActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val have = FacePhotos.await { done ->
            model.checkHaveFace(Uri.parse("file:///no/such/photo.png")) { have, _ ->
                onMain = Looper.myLooper() == Looper.getMainLooper()
                done(have)
            }
        }
        assertEquals(false, have)
        assertEquals(true, onMain)
    }
}
