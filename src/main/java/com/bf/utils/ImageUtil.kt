package com.bf.utils

import com.bf.MhCameraApp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object ImageUtil {

    /**
     * Decodes the image at [uri]; an http(s) URL is fetched (blocking, off the main thread), a bare name is the
     * downloaded resource of that name. Throws when it is missing or cannot be read.
     */
    @JvmStatic
    fun loadImageFromUri(context: Context, uri: Uri?): Bitmap = when (uri?.scheme) {
        "http", "https" -> com.bumptech.glide.Glide.with(context).asBitmap().load(com.bf.net.NetHost.at(uri.toString())).submit().get()
        null -> uri?.path?.takeIf { it.isNotEmpty() }?.let { loadImageFromUri(context, FileUtil.getImageFileByName(it)) }
        else -> context.contentResolver.openInputStream(uri)?.use { s -> BitmapFactory.decodeStream(s) }
    } ?: throw java.io.IOException("cannot decode $uri")

    /** Scales [bitmap] to fit inside [width] x [height], keeping its aspect ratio. */
    @JvmStatic
    fun adjust(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (width <= 0 || height <= 0) return bitmap
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** The newest photo in the gallery, or null when there is none or it cannot be read. */
    @JvmStatic
    fun getRecentPhotoFromGallery(): File? {
        val resolver = MhCameraApp.getApplication().contentResolver
        val cursor = try {
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        } catch (e: SecurityException) {
            null
        } ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            val path = it.getString(0) ?: return null
            return File(path).takeIf { f -> f.exists() }
        }
    }
}
