// Stands in for the platform framework's HTTP JSON loader (not served): posts the parameters as
// a form to the URL through OkHttp and hands the parsed body to the listener on the main looper.
package com.platform.framework.jsonhttp

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class Loader<T>(val context: Context?, private val parse: (String) -> T) {

    interface ILoaderListener<T> {
        fun onFail(code: Int, message: String?)
        fun onSuccess(t: T?, isCache: Boolean)
    }

    private var url: String? = null
    private val parameters = LinkedHashMap<String, String>()
    private var listener: ILoaderListener<T>? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    fun putParameter(key: Any?, value: Any?) {
        if (key != null) parameters[key.toString()] = value?.toString() ?: ""
    }

    fun setListener(listener: ILoaderListener<T>?) {
        this.listener = listener
    }

    fun load() {
        val main = Handler(Looper.getMainLooper())
        val request = try {
            val form = FormBody.Builder().apply { parameters.forEach { (k, v) -> add(k, v) } }.build()
            Request.Builder().url(url ?: "").post(form).build()
        } catch (e: IllegalArgumentException) {
            main.post { listener?.onFail(-1, e.message) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener?.onFail(-1, e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) {
                        main.post { listener?.onFail(it.code, it.message) }
                        return
                    }
                    val parsed = try {
                        parse(body)
                    } catch (e: Exception) {
                        main.post { listener?.onFail(it.code, e.message) }
                        return
                    }
                    main.post { listener?.onSuccess(parsed, false) }
                }
            }
        })
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
