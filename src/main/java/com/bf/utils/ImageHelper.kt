package com.bf.utils

import com.bf.MhCameraApp

import android.graphics.Bitmap
import android.net.Uri

object ImageHelper {

    /** Decodes [uri] and hands over the bitmap, or the failure. */
    @JvmStatic
    fun getBitmapFormUri(uri: Uri?, callback: (Bitmap?, Exception?) -> Unit) {
        val bitmap = try {
            ImageUtil.loadImageFromUri(MhCameraApp.getApplication(), uri) ?: throw IllegalArgumentException("cannot decode $uri")
        } catch (e: Exception) {
            callback(null, e)
            return
        }
        callback(bitmap, null)
    }
}
