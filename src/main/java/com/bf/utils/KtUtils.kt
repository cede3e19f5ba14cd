package com.bf.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object KtUtils {

    /** JPEG-encodes [bitmap] and returns it as Base64 without line breaks. */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Decodes a Base64 image; throws IllegalArgumentException when it is not one. */
    fun base64ToBitmap(base64: String?): Bitmap {
        val bytes = Base64.decode(base64 ?: "", Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalArgumentException("not an image")
    }
}
