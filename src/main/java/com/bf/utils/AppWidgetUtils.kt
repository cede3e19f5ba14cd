package com.bf.utils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.example.myapplication.widgets.BaseAppWidgetProvider

object AppWidgetUtils {

    /**
     * Asks the launcher to pin the app's widget; ShortcutReceiver hears when it is pinned. Nothing
     * happens where pinning is unsupported.
     */
    @JvmStatic
    fun addAppWidgetShortCuts(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        if (manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(ComponentName(context, BaseAppWidgetProvider::class.java), null,
                PendingIntent.getBroadcast(
                    context, 0, Intent(context, ShortcutReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
