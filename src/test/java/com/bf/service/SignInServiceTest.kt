package com.bf.service

import android.app.NotificationManager
import com.bf.notification.RemoteViewsHelper
import com.bf.utils.NotificationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInServiceTest {

    @Test
    fun startingPostsTheStandingNotification() {
        val app = RuntimeEnvironment.getApplication()
        NotificationUtils.createNotificationChannel(app)
        Robolectric.buildService(SignInService::class.java).create().startCommand(0, 1)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(RemoteViewsHelper.NOTIFICATION_ID)
        assertEquals(NotificationUtils.CHANNEL_ID, posted.channelId)
        assertTrue(shadowOf(posted.contentIntent).savedIntent.getBooleanExtra("intentIsNotification", false))
    }
}
