// Stands in for the Prisma image-effect engine (not served): a filter is built from the style
// image's bytes (its mean colour) and applied by tinting the picture towards that colour.
package com.prisma.ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

class PIEProcessor {

    class FilterBundle(val red: Float, val green: Float, val blue: Float, val strength: Float) {
        var released = false
            private set

        fun release() {
            released = true
        }
    }

    /** Builds the filter from an encoded style image; full strength when strong is set. */
    fun a(imageBytes: ByteArray, strong: Boolean): FilterBundle {
        val style = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ?: throw IllegalArgumentException("style image cannot be decoded")
        var r = 0L; var g = 0L; var b = 0L
        val w = style.width; val h = style.height
        val pixels = IntArray(w * h)
        style.getPixels(pixels, 0, w, 0, 0, w, h)
        for (c in pixels) { r += Color.red(c); g += Color.green(c); b += Color.blue(c) }
        val n = pixels.size.coerceAtLeast(1)
        return FilterBundle(r / n / 255f, g / n / 255f, b / n / 255f, if (strong) 0.6f else 0.3f)
    }

    /** Returns a new bitmap: each pixel moved towards itself times the filter's colour. */
    fun a(bitmap: Bitmap, bundle: FilterBundle): Bitmap {
        check(!bundle.released) { "filter released" }
        val w = bitmap.width; val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val s = bundle.strength
        for (i in pixels.indices) {
            val c = pixels[i]
            fun tint(v: Int, k: Float) = (v + (v * 2f * k - v) * s).toInt().coerceIn(0, 255)
            pixels[i] = Color.argb(Color.alpha(c), tint(Color.red(c), bundle.red), tint(Color.green(c), bundle.green), tint(Color.blue(c), bundle.blue))
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Releases the processor; nothing is held between calls. */
    fun a() {
    }
}
