package com.bf

import android.os.Looper
import com.bf.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainRouterTest {

    @Test
    fun pendingCodeOpensTheLauncherAndIsDeliveredOnce() {
        val app = RuntimeEnvironment.getApplication()
        MainRouter.start(app, 14)
        assertEquals(LoadingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val got = mutableListOf<Int>()
        MainRouter.handleRouter { got.add(it) }
        MainRouter.handleRouter { got.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(listOf(14), got)
    }
}
