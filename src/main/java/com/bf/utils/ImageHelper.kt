package com.bf.utils

import com.bf.MhCameraApp

import android.graphics.Bitmap
import android.net.Uri
import com.bf.imageProcess.imageCollage.BitmapBean
import java.io.File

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

    /** Decodes a collage photo, fitted in a square that shrinks as [count] photos share the collage. */
    @JvmStatic
    fun getCollageBitmap(bean: BitmapBean, count: Int): Bitmap {
        val uri = bean.mUri ?: Uri.fromFile(File(bean.mPath ?: ""))
        val max = 1280 / Math.ceil(Math.sqrt(count.coerceAtLeast(1).toDouble())).toInt()
        val bitmap = ImageUtil.loadImageFromUri(MhCameraApp.getApplication(), uri)
        return if (bitmap.width > max || bitmap.height > max) ImageUtil.adjust(bitmap, max, max) else bitmap
    }
}
