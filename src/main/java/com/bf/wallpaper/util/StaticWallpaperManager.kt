package com.bf.wallpaper.util

import android.app.Activity
import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import com.bf.ext.adjustScreen
import com.bf.utils.FileUtil

/** Sets a downloaded picture as the home screen wallpaper where no live wallpaper can be shown. */
object StaticWallpaperManager {

    /**
     * Sets the downloaded file of [path] (its url) through WallpaperManager; the outcome comes back
     * to [activity]'s onActivityResult under [requestCode], RESULT_OK when it was set.
     */
    fun setWallpaper(path: String, activity: Activity, requestCode: Int) {
        val result = try {
            val bm = BitmapFactory.decodeFile(FileUtil.getUriFile(path)?.absolutePath)
            WallpaperManager.getInstance(activity).setBitmap(bm.adjustScreen(), null, true, WallpaperManager.FLAG_SYSTEM)
            Activity.RESULT_OK
        } catch (e: Exception) {
            e.printStackTrace()
            Activity.RESULT_CANCELED
        }
        activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            .send(result)
    }
}
