package com.bf.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.bf.MhCameraApp
import com.bf.utils.NotificationUtils
import com.galvovia.camera.R

/**
 * The app's standing notification: its name, opening the app through the launcher with
 * "intentIsNotification" set. Posted again whenever something it shows may have changed.
 */
class RemoteViewsHelper private constructor() {

    fun updateNotification() {
        val app = MhCameraApp.getApplication() ?: return
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?.putExtra("intentIsNotification", true) ?: return
        val notification = NotificationCompat.Builder(app, NotificationUtils.CHANNEL_ID)
            .setSmallIcon(app.applicationInfo.icon)
            .setContentTitle(app.getString(R.string.app_name))
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        app.getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val NOTIFICATION_ID = 1001
        private val instance = RemoteViewsHelper()

        @JvmStatic
        fun share() = instance
    }
}
