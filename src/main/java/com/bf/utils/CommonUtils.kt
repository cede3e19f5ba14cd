package com.bf.utils

import com.bf.MhCameraApp

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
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
            @Suppress("DEPRECATION")
            put(MediaStore.Video.Media.DATA, file.absolutePath)
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }
}
