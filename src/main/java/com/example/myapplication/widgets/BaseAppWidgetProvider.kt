/*
 * Base class for home-screen widget providers. Its lifecycle callbacks only pass through to
 * AppWidgetProvider, so subclasses can override them selectively. The companion builds activity
 * and service PendingIntents and wraps each creation in analytics hook calls. Both builders return
 * null when the context is null or any exception is thrown, so callers must handle a null result.
 */
package com.example.myapplication.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

/**
 * 桌面widget基类
 *
 */
open class BaseAppWidgetProvider : AppWidgetProvider() {

    /**
     * These overrides add nothing to the superclass. Subclasses that override them should still
     * call super, because AppWidgetProvider.onReceive is what dispatches to onUpdate, onEnabled
     * and the other callbacks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    companion object {

        @JvmStatic
        fun getPendActivity(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            var pendingIntent: PendingIntent? = null
            try {
                // With a null context this block is skipped and null is returned.
                context?.let {
                    // The hook is called before creation and again with the created intent
                    // afterwards, using the same request code, intent and flags both times.
                    PushAutoTrackHelper.hookIntentGetActivity(it, requestCode, intent, flags)
                    val activity = PendingIntent.getActivity(it, requestCode, intent, flags)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(activity, it, requestCode, intent, flags)
                    // Assigned only after both hooks have run. An exception from either hook or
                    // from getActivity leaves the result null.
                    pendingIntent = activity
                }

            } catch (e: Exception) {
            }
            return pendingIntent
        }

        @JvmStatic
        fun getPendService(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            var pendingIntent: PendingIntent? = null
            try {
                // Follows the same steps as getPendActivity, but for a service target, with the
                // same null-on-failure rule.
                context?.let {
                    PushAutoTrackHelper.hookIntentGetService(it, requestCode, intent, flags)
                    val service = PendingIntent.getService(it, requestCode, intent, flags)
                    PushAutoTrackHelper.hookPendingIntentGetService(service, it, requestCode, intent, flags)
                    pendingIntent = service
                }

            } catch (e: Exception) {
            }
            return pendingIntent
        }
    }
}
