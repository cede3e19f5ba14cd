package com.bf.loading

import android.os.Looper
import com.bf.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Test
    fun launcherShowsProgressThenOpensTheMainScreen() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingActivity.PROGRESS_TIME + 500))
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component?.className)
        assertTrue(loading.isFinishing)
    }

    @Test
    fun hotStartSplashGoesBackWithoutOpeningAnotherScreen() {
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingActivity.PROGRESS_TIME + 500))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
