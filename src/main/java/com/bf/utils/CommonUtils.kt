package com.bf.utils

import com.bf.MhCameraApp

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object CommonUtils {

    /** Whether this device can show a live wallpaper. */
    @JvmStatic
    fun isLiveWallpaperAvailable(): Boolean =
        MhCameraApp.getApplication().packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)

    /** Registers the video file at [path] in the media store so the gallery lists it. */
    @JvmStatic
    fun insertVideo2AlbumOLD(activity: Activity, path: String) {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            // From Android 10 the media store takes no path: the video is copied into its entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            else @Suppress("DEPRECATION") put(MediaStore.Video.Media.DATA, file.absolutePath)
        }
        val uri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        }
    }
}
