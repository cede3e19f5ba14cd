// Stands in for the native face-template engine EditViewModel calls (not served): finds a face
// as the box of skin-toned pixels, mirrors it, and blends it onto a template background.
package com.bf.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import java.io.File

object NativeLibrary {
    /** Landmarks per face: points spaced around the face box's ellipse, x, y pairs. */
    private const val POINTS = 106

    private fun isSkin(c: Int): Boolean {
        val r = Color.red(c); val g = Color.green(c); val b = Color.blue(c)
        val cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b
        val cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b
        return cb in 77.0..127.0 && cr in 133.0..173.0
    }

    /** Face points, or null where the picture holds no skin-toned region (e.g. a blank picture). */
    @JvmStatic
    fun getFacePt(context: Context?, bitmap: Bitmap?): FloatArray? {
        bitmap ?: return null
        val w = bitmap.width; val h = bitmap.height
        if (w == 0 || h == 0) return null
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        var left = w; var top = h; var right = -1; var bottom = -1; var count = 0
        for (y in 0 until h) for (x in 0 until w) if (isSkin(px[y * w + x])) {
            count++
            if (x < left) left = x; if (x > right) right = x
            if (y < top) top = y; if (y > bottom) bottom = y
        }
        // A face is a skin region neither tiny nor filling the whole picture.
        val share = count.toFloat() / (w * h)
        if (share < 0.02f || share > 0.9f) return null
        val cx = (left + right) / 2f; val cy = (top + bottom) / 2f
        val rx = (right - left) / 2f; val ry = (bottom - top) / 2f
        return FloatArray(POINTS * 2).also {
            for (i in 0 until POINTS) {
                val a = 2 * Math.PI * i / POINTS
                it[2 * i] = (cx + rx * Math.cos(a)).toFloat()
                it[2 * i + 1] = (cy + ry * Math.sin(a)).toFloat()
            }
        }
    }

    private fun box(points: FloatArray?, w: Int, h: Int): RectF {
        if (points == null || points.size < 4) return RectF(0f, 0f, w.toFloat(), h.toFloat())
        val r = RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
        for (i in 0 until points.size / 2) r.union(points[2 * i], points[2 * i + 1])
        return r
    }

    /** The picture with the face's left half mirrored onto its right half. */
    @JvmStatic
    fun faceMirror(bitmap: Bitmap, points: FloatArray?): Bitmap {
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val w = out.width; val h = out.height
        val face = box(points, w, h)
        val cx = face.centerX().toInt().coerceIn(0, w - 1)
        val top = face.top.toInt().coerceIn(0, h - 1); val bottom = face.bottom.toInt().coerceIn(0, h - 1)
        val half = minOf(cx, w - 1 - cx, (face.width() / 2).toInt())
        for (y in top..bottom) for (d in 1..half) out.setPixel(cx + d, y, out.getPixel(cx - d, y))
        return out
    }

    /**
     * The image file at path, or a bare file name among the app's downloaded images (app_resource/image, where the
     * app's downloads go), decoded at 1/scale of its size; null when it is missing.
     */
    @JvmStatic
    fun getResize(scale: Int, path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val file = File(path).takeIf { it.isFile }
            ?: AppTool.appContext?.getExternalFilesDir("app_resource")?.let { File(it, "image/$path") }?.takeIf { it.isFile }
            ?: return null
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = scale.coerceAtLeast(1) })
    }

    /** The background scaled to the picture, with the face's oval from the picture drawn over it. */
    @JvmStatic
    fun process(bitmap: Bitmap, points: FloatArray?, background: Bitmap?, extra: Any?): Bitmap {
        val w = bitmap.width; val h = bitmap.height
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        if (background != null) canvas.drawBitmap(background, null, Rect(0, 0, w, h), paint)
        else canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.save()
        canvas.clipPath(Path().apply { addOval(box(points, w, h), Path.Direction.CW) })
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
        return out
    }
}
