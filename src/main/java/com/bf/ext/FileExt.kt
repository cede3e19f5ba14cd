package com.bf.ext

import android.content.res.Resources
import android.graphics.Bitmap
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import java.io.File

/** Copies [src] to [dst] off the UI thread; [callback] gets the outcome on the UI thread. */
fun asyncCopy(src: File, dst: File, callback: (Boolean) -> Unit) {
    postOnBackGround {
        val ok = try {
            src.copyTo(dst, true)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        postOnUiThread { callback(ok) }
    }
}

/** Centre-crops the bitmap to the screen's aspect ratio and scales it to the screen size. */
fun Bitmap.adjustScreen(): Bitmap {
    val metrics = Resources.getSystem().displayMetrics
    val sw = metrics.widthPixels
    val sh = metrics.heightPixels
    val scale = maxOf(sw.toFloat() / width, sh.toFloat() / height)
    val cw = (sw / scale).toInt().coerceIn(1, width)
    val ch = (sh / scale).toInt().coerceIn(1, height)
    val cropped = Bitmap.createBitmap(this, (width - cw) / 2, (height - ch) / 2, cw, ch)
    return Bitmap.createScaledBitmap(cropped, sw, sh, true)
}
