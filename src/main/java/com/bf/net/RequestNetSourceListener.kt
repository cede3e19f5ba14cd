/*
 * Resumes a suspended coroutine with the outcome of a Loader JSON request. Success parses the JSON
 * into ResultData through Gson. A failure, a null result or a parse error goes through a private
 * helper that still resumes normally, so the waiting caller receives a ResultData instead of an
 * exception.
 */
package com.bf.net

import android.app.Activity
import com.frame.main.bean.ResultData
import com.google.gson.Gson
import com.platform.framework.jsonhttp.Loader
import kotlin.coroutines.Continuation
import org.json.JSONObject

class RequestNetSourceListener(
    private val continuation: Continuation<ResultData<Any?>>,
    val activity: Activity,
    val url: String,
    val parameter: HashMap<*, *>
) : Loader.ILoaderListener<JSONObject?> {

    override fun onFail(errorCode: Int, message: String?) {
        continuation.resumeWithException(0, "网络请求失败", message.toString())
    }

    override fun onSuccess(result: JSONObject?, cacheData: Boolean) {
        if (result == null) continuation.resumeWithException(0, "网络请求失败", "请求数据为空")
        else {
            val jsonObject=result.toString()
            if (jsonObject.contains("\\n")){
                val data=jsonObject.replace("\\n","\n")
            }
            try {
                // The anonymous TypeToken subclass keeps the ResultData<Any?> type argument
                // available to Gson at runtime.
                val entry: ResultData<Any?> = Gson().fromJson(result.toString(),
                    object : com.google.gson.reflect.TypeToken<ResultData<Any?>>(){}.type)
                continuation.resumeWith(Result.success(entry))
            }catch (e:Exception){
                e.printStackTrace()
                continuation.resumeWithException(0, "网络请求失败", e.localizedMessage)
            }
        }
    }

    /**
     * Shares its name with the stdlib extension but resumes with Result.success. It wraps the code
     * (0 at every call here) and both messages in a ResultData whose first argument is null.
     */
    private fun Continuation<ResultData<Any?>>.resumeWithException(code: Int?, message: String?, errorMsg: String?) {
        resumeWith(
            Result.success(
                ResultData(
                    null,
                    code,
                    message,
                    errorMsg
                )
            )
        )
    }
}
