package com.frame.main.utils

import android.content.pm.ApplicationInfo
import com.bf.MhCameraApp

object L {

    /** True for a debuggable build of the app. */
    @JvmStatic
    fun isDebug(): Boolean {
        val app = MhCameraApp.getApplication() ?: return false
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
