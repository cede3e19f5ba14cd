/*
 * Bridges a Loader JSON callback into a suspended coroutine: every outcome resumes with
 * Result.success, so failures arrive as a ResultData holding error text, not as exceptions.
 */
package com.bf.net

import android.app.Activity
import com.frame.main.bean.ResultData
import com.platform.framework.jsonhttp.Loader
import kotlin.coroutines.Continuation
import org.json.JSONObject

class NetManagerCallback18(val result: Continuation<ResultData<Any?>>, val activity: Activity, val url: String, val parameter: HashMap<*, *>) : Loader.ILoaderListener<JSONObject> {

    override fun onFail(code: Int, errorMsg: String?) {
        // The string template turns a null errorMsg into the text null.
        result.resumeWith(Result.success(ResultData<Any?>(null, 0, "网络请求失败", "$errorMsg")))
    }

    override fun onSuccess(response: JSONObject?, isCache: Boolean) {
        response?.let {
            val data = it.toString().let {
                // Turns each backslash-n pair into a real line break: a\nb, four characters,
                // becomes three.
                if (it.contains("\\n")) {
                    it.replace("\\n", "\n")
                } else it
            }
            try {
                // The server answers the bare data, read here as Any.
                val dataJson: ResultData<Any?>? = ResultData(NetManagerCallback18Type().type, data)
                result.resumeWith(Result.success(dataJson!!))
            } catch (e: Exception) {
                e.printStackTrace()
                result.resumeWith(Result.success(ResultData<Any?>(null, 0, "网络请求失败", e.localizedMessage)))
            }
            // Keeps a non-null response from also reaching the empty-data resume below.
            return
        }
        result.resumeWith(Result.success(ResultData<Any?>(null, 0, "网络请求失败", "请求数据为空")))
    }

}
