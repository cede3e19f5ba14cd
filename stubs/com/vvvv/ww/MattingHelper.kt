// Stands in for the native portrait-matting engine (not served): the background is the mean
// colour of the picture's border; pixels far from it are kept, the rest become transparent.
// A picture with nothing but background reports failure.
package com.vvvv.ww

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import kotlin.math.abs

class MattingHelper {

    interface OnMattingListener {
        fun onMattingResponse(result: Boolean, bm: Bitmap?)
    }

    private var listener: OnMattingListener? = null
    private val worker = Executors.newSingleThreadExecutor()

    fun setListener(listener: OnMattingListener?) {
        this.listener = listener
    }

    /** Mattes on a worker thread. */
    fun mattingBitmap(bitmap: Bitmap) {
        worker.execute { predict(bitmap) }
    }

    /**
     * Mattes on the calling thread and returns the cut-out (null if none); the listener hears the
     * result on the main looper.
     */
    fun predict(bitmap: Bitmap?): Bitmap? {
        val result = bitmap?.let { matte(it) }
        val l = listener
        if (l != null) Handler(Looper.getMainLooper()).post { l.onMattingResponse(result != null, result) }
        return result
    }

    fun release() {
        listener = null
        worker.shutdown()
    }

    private fun matte(src: Bitmap): Bitmap? {
        val w = src.width; val h = src.height
        if (w == 0 || h == 0) return null
        val px = IntArray(w * h)
        src.getPixels(px, 0, w, 0, 0, w, h)
        var r = 0L; var g = 0L; var b = 0L; var n = 0
        for (x in 0 until w) for (y in intArrayOf(0, h - 1)) { val c = px[y * w + x]; r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++ }
        for (y in 0 until h) for (x in intArrayOf(0, w - 1)) { val c = px[y * w + x]; r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++ }
        val br = (r / n).toInt(); val bg = (g / n).toInt(); val bb = (b / n).toInt()
        var kept = 0
        for (i in px.indices) {
            val c = px[i]
            val d = abs(Color.red(c) - br) + abs(Color.green(c) - bg) + abs(Color.blue(c) - bb)
            if (d > THRESHOLD) kept++ else px[i] = Color.TRANSPARENT
        }
        if (kept == 0) return null
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    private companion object {
        const val THRESHOLD = 60
    }
}
