package com.bf

import android.content.ComponentName
import android.content.pm.PackageManager
import com.bf.utils.BfPrefsHelper

/**
 * Hides the launcher icon once the home screen has been shown and the app goes to the background,
 * when the online config asks for it (BfPrefsHelper.hideIcon).
 */
object HideIconControl {

    private const val LAUNCHER_ACTIVITY = "com.bf.loading.LoadingActivity"

    @Volatile
    private var mainShown = false

    fun setMainShow() {
        mainShown = true
    }

    fun onAppBackground(app: MhCameraApp) {
        if (!mainShown || !BfPrefsHelper.shared.hideIcon) return
        app.packageManager.setComponentEnabledSetting(
            ComponentName(app, LAUNCHER_ACTIVITY),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
