package com.bf

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BfAgingLibTest {
    @Test
    fun changeAgeDeliversAnAgedCopyOnTheMainLooper() {
        BfAgingLib.setup(false, RuntimeEnvironment.getApplication())
        val src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        var result: Bitmap? = null
        BfAgingLib.changeAge(90, src, floatArrayOf(0f, 0f, 3f, 3f)) { result = it }
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val aged = checkNotNull(result)
        assertEquals(4, aged.width)
        val c = aged.getPixel(3, 3)
        // Greyed: red and green move towards each other.
        assertTrue(Color.red(c) - Color.green(c) < 160)
    }
}
