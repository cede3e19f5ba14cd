package com.bf.download

import android.os.Looper
import com.androidnetworking.error.ANError
import com.bf.localserver.LocalServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadMgrTest {
    private val image get() = File(RuntimeEnvironment.getApplication().getExternalFilesDir("app_resource"), "image")

    @Before
    fun setUp() {
        LocalServer.start(RuntimeEnvironment.getApplication())
    }

    private val answers = mutableListOf<Any?>()

    /** Downloads [url], pumping the main looper until the listener answers: the data, or the error. */
    private fun download(url: String): Any? {
        DownloadMgr.get().download(url, object : DownloadMgr.Listener {
            override fun onError(anError: ANError?) { answers += anError }
            override fun onDownloadComplete(data: Any) { answers += data }
        })
        val end = System.currentTimeMillis() + 20_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answers.firstOrNull()
    }

    @Test
    fun templateImageLandsInTheImageResources() {
        val url = "https://static-res.example/files/old_50.png"
        assertEquals(url, download(url))
        assertTrue(File(image, "old_50.png").isFile)
    }

    @Test
    fun zipIsUnpackedBesideIt() {
        assertEquals("https://static-res.example/files/cut_1.zip", download("https://static-res.example/files/cut_1.zip"))
        assertTrue(File(image, "cut_1.png").isFile)
        assertEquals(1, answers.size)
    }

    @Test
    fun missingFileIsAnError() {
        assertTrue(download("https://static-res.example/files/none.txt") is ANError)
    }
}
