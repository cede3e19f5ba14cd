package com.bf.dialogs

import android.app.Activity
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.bf.ext.write
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppExitDialogNewTest {

    @Test
    fun theYouthTypePlaysItsLottieAsset() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.write("bfClickFunction", arrayListOf(1)) // aging tried: youth (type 2) is recommended
        val dlg = AppExitDialogNew(activity)
        dlg.show()
        val top = dlg.findViewById<LottieAnimationView>(R.id.vImageTop)
        val end = System.currentTimeMillis() + 5_000
        while (top.composition == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(100, top.composition!!.bounds.width())
    }
}
