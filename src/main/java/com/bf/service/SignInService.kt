package com.bf.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.bf.notification.RemoteViewsHelper

/** Keeps the app's standing notification posted while it runs (started by MainActivity). */
class SignInService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        RemoteViewsHelper.share().updateNotification()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, SignInService::class.java))
        }
    }
}
