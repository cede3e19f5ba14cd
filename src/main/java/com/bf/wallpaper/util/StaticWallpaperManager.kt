package com.bf.wallpaper.util

import android.app.Activity
import android.content.Intent
import com.bf.wallpaper.SetWallpaperAfterLoadingActivity

/** Sets a downloaded picture as the home screen wallpaper where no live wallpaper can be shown. */
object StaticWallpaperManager {

    /**
     * Opens the picture of [path] (its url) for applying; the outcome comes back to [activity]'s
     * onActivityResult under [requestCode], RESULT_OK once it is the wallpaper.
     */
    fun setWallpaper(path: String, activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            Intent(activity, SetWallpaperAfterLoadingActivity::class.java)
                .putExtra(SetWallpaperAfterLoadingActivity.EXTRA_PATH, path),
            requestCode
        )
    }
}
