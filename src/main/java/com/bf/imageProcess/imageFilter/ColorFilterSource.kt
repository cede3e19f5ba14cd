package com.bf.imageProcess.imageFilter

import android.content.Context
import android.graphics.Bitmap
import app.filter.ScreenBoundSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/** A built-in filter: its style image is one colour. */
class ColorFilterSource(context: Context, val color: Int) :
    ScreenBoundSource(context, 0, Integer.toHexString(color), false, null) {

    override fun openStream(): InputStream {
        val style = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val out = ByteArrayOutputStream()
        style.compress(Bitmap.CompressFormat.PNG, 100, out)
        return ByteArrayInputStream(out.toByteArray())
    }
}
