// Stands in for the native aging engine's task (not served): ages the picture by greying it and
// shading it darker towards the face's edge (the face is the box of the given points, or the
// whole picture), then hands the new bitmap to the callback on the main looper.
package aging.engine.task

import aging.engine.model.params.AgingParams
import app.result.ResultDelivery
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class AgingTask(
    val facePoints: FloatArray?,
    val params: AgingParams,
    val source: Bitmap,
    val callback: (Bitmap) -> Unit
) : Runnable {

    override fun run() {
        val result = age()
        Handler(Looper.getMainLooper()).post { ResultDelivery(this, result)() }
    }

    fun age(): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        var left = 0f; var top = 0f; var right = w.toFloat(); var bottom = h.toFloat()
        val pts = facePoints
        if (pts != null && pts.size >= 4) {
            left = Float.MAX_VALUE; top = Float.MAX_VALUE; right = -Float.MAX_VALUE; bottom = -Float.MAX_VALUE
            for (i in 0 until pts.size / 2) {
                left = min(left, pts[2 * i]); right = max(right, pts[2 * i])
                top = min(top, pts[2 * i + 1]); bottom = max(bottom, pts[2 * i + 1])
            }
        }
        val cx = (left + right) / 2f
        val cy = (top + bottom) / 2f
        val rx = max(1f, (right - left) / 2f)
        val ry = max(1f, (bottom - top) / 2f)
        val grey = params.greyStrength.coerceIn(0f, 1f)
        val shade = params.wrinkleStrength.coerceIn(0f, 1f)
        for (y in 0 until h) for (x in 0 until w) {
            val c = pixels[y * w + x]
            val r = Color.red(c); val g = Color.green(c); val b = Color.blue(c)
            val lum = 0.299f * r + 0.587f * g + 0.114f * b
            val dx = (x - cx) / rx
            val dy = (y - cy) / ry
            val d = sqrt(dx * dx + dy * dy)
            val dark = if (d <= 1f) 1f - shade * 0.35f * d else 1f
            fun mix(v: Int) = ((v + (lum - v) * grey) * dark).toInt().coerceIn(0, 255)
            pixels[y * w + x] = Color.argb(Color.alpha(c), mix(r), mix(g), mix(b))
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }
}
