/*
 * Reads a preview frame from a video file and registers a video file path with the device's media
 * store. getFrame releases its MediaMetadataRetriever on every path and returns null on any
 * exception. insert2Album inserts a media-store row, then broadcasts a scan request for the
 * returned uri.
 */
package com.bf.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log

object VideoUtil {
    fun getFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // On Android P and later the frame at index 0 is used; earlier versions take the frame
            // nearest 100 microseconds.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) retriever.getFrameAtIndex(0) else retriever.getFrameAtTime(100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }

    fun insert2Album(context: Context, path: String) {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.TITLE, "")
        values.put(MediaStore.Video.Media.DESCRIPTION, "")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mpeg")
        values.put(MediaStore.Video.Media.DATA, path)

        val uri: Uri = context.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
        )
        Log.d("nnn",uri.path)
        context.sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
