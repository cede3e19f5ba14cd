/*
 * Turns each loader callback into one resumeWith call on the continuation. Success parses the
 * response, after replacing escaped line breaks, as a ResultData<Any?> wrapper. A failure, a null
 * JSONObject or a Gson error resumes with null data and a message.
 */
package com.bf.net

import android.app.Activity
import com.frame.main.bean.ResultData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.framework.jsonhttp.Loader
import java.util.HashMap
import kotlin.Result
import kotlin.coroutines.Continuation
import org.json.JSONObject

class NetManagerListener11(private val result: Continuation<ResultData<Any?>>,private val activity: Activity?,
                           private val url: String?, private val parameter: HashMap<*,*>?) :
    Loader.ILoaderListener<JSONObject> {
    override fun onFail(code: Int, message: String?) {
        result.resumeWith(Result.success(ResultData<Any?>(null,0, "网络请求失败",
            "${message}")))
    }

    override fun onSuccess(t: JSONObject?, flag: Boolean) {
        t?.toString()?.let { text ->
            val data = if (text.contains("\\n")) {
                text.replace("\\n","\n")
            } else text
            try {
                result.resumeWith(Result.success(Gson().fromJson(data,object : TypeToken<ResultData<Any?>?>() {}.type)))
            } catch (e: Exception) {
                e.printStackTrace()
                result.resumeWith(Result.success(ResultData<Any?>(null,0,
                    "网络请求失败", e.localizedMessage)))
            }
        } ?: result.resumeWith(Result.success(ResultData<Any?>(null,0,
            "网络请求失败", "请求数据为空")))
    }
}
