/*
 * Adapts a callback JSON loader to a suspended coroutine: onFail or onSuccess resumes the held
 * continuation with a ResultData. Null bodies and conversion exceptions also resume, with a fixed
 * failure message plus a detail string.
 */
package com.bf.net

import android.app.Activity
import com.frame.main.bean.ResultData
import com.google.gson.reflect.TypeToken
import com.platform.framework.jsonhttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * A continuation accepts only one resume, so the loader must deliver a single callback per
 * instance.
 */
class NetManagerGetHttpListener1(
    private val continuation: Continuation<Any?>,
    private val activity: Activity?,
    private val url: String?,
    private val parameter: HashMap<*, *>?,
) : Loader.ILoaderListener<JSONObject?> {

    override fun onFail(err: Int, msg: String?) {
        continuation.resume(ResultData(null, 0, "网络请求失败", msg.toString()))
    }

    override fun onSuccess(obj: JSONObject?, isCache: Boolean) {
        if (obj != null) {

            val jsonString = obj.toString().let {
                // Turns the two-character escape backslash-n, which JSONObject.toString writes for
                // newlines inside values, back into real line breaks.
                if (it.contains(other = "\\n")) {
                    it.replace(oldValue = "\\n", newValue = "\n")
                } else it
            }

            try {
                val bean = ResultData<Any?>(
                    object : TypeToken<Any>() {}.type,
                    jsonString
                )

                continuation.resume(bean)

            } catch (e: Exception) {
                e.printStackTrace()

                continuation.resume(ResultData(null, 0, "网络请求失败", e.localizedMessage))
            }
        } else {
            continuation.resume(ResultData(null, 0, "网络请求失败", "请求数据为空"))
        }
    }
}
