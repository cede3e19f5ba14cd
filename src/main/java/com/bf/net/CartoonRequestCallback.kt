/*
 * OkHttp callback that parses the response body as JpcartoonData and passes its clip and image to
 * resultCallback. A network failure, a null parse, a code other than 10000, a null data field or
 * any exception while reading all report (null, null), so callers treat null as failure.
 */
package com.bf.net

import com.bf.bean.JpcartoonData
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CartoonRequestCallback(private val resultCallback: (String?, String?) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        resultCallback.invoke(null, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A missing body gives null, which Gson turns into a null result.
            val responseBody = response.body?.string()
            val data = Gson().fromJson(responseBody, JpcartoonData::class.java)
            if (data == null) {
                resultCallback.invoke(null, null)
                return
            }
            if (data.code != 10000) {
                resultCallback.invoke(null, null)
                return
            }
            if (data.data == null) {
                resultCallback.invoke(null, null)
                return
            }
            resultCallback.invoke(data.data.clip, data.data.image)
        } catch (e: java.lang.Exception) {
            resultCallback.invoke(null, null)
        }
    }
}
