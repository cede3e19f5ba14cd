package com.bf.faceDetect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test photos: blue, with a skin-coloured face at x 100..220, y 60..220 when [face]. */
object FacePhotos {
    fun bitmap(face: Boolean): Bitmap = Bitmap.createBitmap(320, 280, Bitmap.Config.ARGB_8888).also {
        Canvas(it).apply {
            drawColor(Color.rgb(40, 80, 200))
            if (face) drawOval(100f, 60f, 220f, 220f, Paint().apply { color = Color.rgb(224, 172, 140) })
        }
    }

    fun uri(face: Boolean): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo_$face.png")
        file.outputStream().use { bitmap(face).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Runs [start] and pumps the main looper until its callback delivers a value. */
    fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val result = AtomicReference<Any?>(this)
        start { result.set(it) }
        val end = System.currentTimeMillis() + 20_000
        while (result.get() === this && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", result.get() !== this)
        @Suppress("UNCHECKED_CAST") return result.get() as T
    }

    /** Pumps the main looper until [done] holds. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** Leaves check mode (the ad SDK is up from the app's start): gates and ads apply. */
    fun checkModeOff() {
        com.bf.utils.BfPrefsHelper.shared.setReviewStatusOn(false)
        com.bf.utils.BfPrefsHelper.shared.setNatureChannel(false)
    }
}
