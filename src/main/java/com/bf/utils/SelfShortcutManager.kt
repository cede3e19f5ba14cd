package com.bf.utils

import android.content.Context
import android.content.Intent

object SelfShortcutManager {

    /**
     * Asks a pre-O launcher for a home-screen shortcut named [labelRes] that opens [targetClsName];
     * [idClsName] names the shortcut so a repeat replaces it.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun addShortCutCompat(context: Context, targetClsName: String, idClsName: String, iconRes: Int, labelRes: Int) {
        val launch = Intent(Intent.ACTION_MAIN).setClassName(context, targetClsName)
            .addCategory(Intent.CATEGORY_LAUNCHER)
        val request = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch)
            .putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(labelRes))
            .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes))
            .putExtra("duplicate", false)
            .putExtra("shortcut_id", idClsName)
        context.sendBroadcast(request)
    }
}
