package com.bf.net

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartoonRequestCallbackTest {
    private fun respond(body: String): Pair<String?, String?> {
        var result: Pair<String?, String?> = "unset" to "unset"
        val request = Request.Builder().url("http://localhost/").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody()).build()
        CartoonRequestCallback { clip, image -> result = clip to image }.onResponse(okhttp3.OkHttpClient().newCall(request), response)
        return result
    }

    @Test
    fun code10000HandsOnClipAndImage() {
        assertEquals("c" to "i", respond("""{"code":10000,"data":{"clip":"c","image":"i"}}"""))
    }
}
