package com.bf.gif

import android.graphics.Color
import android.os.Looper
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewRecorderTest {

    @Test
    fun recordsACutoutViewIntoAGifFile() {
        val app = RuntimeEnvironment.getApplication()
        val view = CutoutView(app).apply { setBackgroundColor(Color.RED); measure(40, 30); layout(0, 0, 40, 30) }
        val out = File(app.cacheDir, "rec.gif").path
        var result: Any? = null
        ViewRecorder.record(view, 10, 300, out, object : ViewRecorder.RecordListener {
            override fun onAnimatedSuccess(file: String) { result = file }
            override fun onError(throwable: Throwable) { result = throwable }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(out, result)

        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()))
        assertEquals(StandardGifDecoder.STATUS_OK, decoder.read(File(out).readBytes()))
        assertEquals(3, decoder.frameCount)
        assertEquals(100, decoder.getDelay(0))
        decoder.advance()
        assertEquals(Color.RED, decoder.nextFrame!!.getPixel(20, 15))
    }
}
