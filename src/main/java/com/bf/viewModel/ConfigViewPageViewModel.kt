/*
 * Loads an operations list for a numeric id and hands its ops to a callback, trying a network
 * request first when online config is enabled and otherwise, or on failure, reading a JSON file
 * bundled in the app's assets. requestContent runs a coroutine through doUILaunch, wraps the
 * listener-based JSON loader in suspendCoroutine and parses the result into HomeConfigBean with
 * Gson. Failures are not thrown; they become a ResultData whose data is null, and a null data
 * field alone decides whether the asset read runs. The callback is reached only when activity is
 * non-null, and then receives the ops or null.
 */
package com.bf.viewModel

import android.app.Activity
import com.bf.MhCameraApp
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.utils.SdkUtil
import com.frame.main.bean.ResultData
import com.frame.main.viewModel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.framework.jsonhttp.Loader
import com.platform.framework.jsonhttp.ResSdkAPI
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConfigViewPageViewModel: BaseViewModel() {
    /**
     * Parameter requestId serves both as the opsId request parameter and as part of the asset file
     * name, so both sources must use the same numbering.
     */
    fun requestContent(
        activity: Activity?,
        requestId: Int,
        callback: (Ops?) -> Unit
    ) {
        // With a null activity nothing runs and callback is never invoked, so callers cannot count
        // on a null-ops reply in that case.
        if (activity != null) {
            doUILaunch {
                var data: ResultData<HomeConfigBean>? = null
                // When this is false, data stays null and control goes straight to the asset
                // fallback below.
                if (SdkUtil.isUseOnlineConfig()) {
                    val url = com.bf.net.NetHost.at("http://203.0.113.10:8092/resources/operation/get_ops_list")
                    val parameter = HashMap<String, Any>()
                    parameter["opsId"] = requestId
                    // Suspends until one listener method calls resume; every failure branch
                    // resumes with a ResultData whose data is null, which sends control to the
                    // asset fallback.
                    data = suspendCoroutine<ResultData<HomeConfigBean>> { result ->
                        if (activity != null) {
                            val loader = ResSdkAPI.with(activity).createJsonLoader()
                            loader.setUrl(url)
                            for (key in parameter.keys) {
                                // Every entry of the map is copied into the loader, so opsId is
                                // the only parameter sent.
                                loader.putParameter(key, parameter[key])
                            }
                            loader.setListener(object : Loader.ILoaderListener<JSONObject> {
                                // The numeric code is dropped; only the message is kept, as the
                                // last ResultData argument.
                                override fun onFail(code: Int, message: String?) {
                                    result.resume(
                                        ResultData(null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", message.toString())
                                    )
                                }

                                // The cached flag is ignored, so a cached response is parsed the
                                // same way as a fresh one.
                                override fun onSuccess(response: JSONObject?, cached: Boolean) {
                                    if (response != null) {
                                        var text = response.toString()
                                        // Turn escaped "\n" sequences back into real line breaks
                                        if (text.contains("\\n")) {
                                            // The replacement runs over the whole serialized
                                            // object, keys as well as values, before Gson sees it.
                                            text = text.replace("\\n", "\n")
                                        }
                                        try {
                                            // The anonymous TypeToken subclass keeps the
                                            // HomeConfigBean type at runtime so Gson knows what to
                                            // build.
                                            val type: Type = object : TypeToken<HomeConfigBean>() {}.type
                                            if (type.toString() == "class java.lang.String") {
                                                result.resume(ResultData((text ?: "") as HomeConfigBean))
                                            } else {
                                                result.resume(ResultData(Gson().fromJson<HomeConfigBean>(text, type)))
                                            }
                                        } catch (e: Exception) {
                                            // A parse failure is reported like a network failure,
                                            // carrying the exception's message.
                                            e.printStackTrace()
                                            result.resume(
                                                ResultData(null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", e.localizedMessage)
                                            )
                                        }
                                    } else {
                                        // A successful call with a null body is treated as a
                                        // failure too, so the assets are still tried.
                                        result.resume(
                                            ResultData(
                                                null,
                                                0,
                                                "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                                                "\u8bf7\u6c42\u6570\u636e\u4e3a\u7a7a"
                                            )
                                        )
                                    }
                                }
                            })
                            // Starts the request; the coroutine stays suspended until onFail or
                            // onSuccess runs.
                            loader.load()
                        } else {
                            result.resume(
                                ResultData(
                                    null,
                                    0,
                                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                                    "activity\u4e0d\u5141\u8bb8\u4e3a\u7a7a"
                                )
                            )
                        }
                    }
                }
                // Fall back to the bundled asset when online config is off or returned nothing
                if (data?.data == null) {
                    // For example, requestId 7 reads the asset named config_7.json.
                    val fileName = "config_${requestId}.json"
                    data = suspendCoroutine<ResultData<HomeConfigBean>> { result ->
                        try {
                            // Opens the file from the application's assets rather than the
                            // activity's, so this path uses the application context instead of the
                            // activity.
                            val stream = MhCameraApp.getApplication().assets.open(fileName)
                            val reader = InputStreamReader(stream)
                            val type: Type = object : TypeToken<HomeConfigBean>() {}.type
                            if (type.toString() == "class java.lang.String") {
                                val bufferedReader = BufferedReader(reader)
                                val buffer = StringBuffer()
                                while (true) {
                                    val line = bufferedReader.readLine()
                                    if (line == null) {
                                        result.resume(ResultData((buffer.toString() ?: "") as HomeConfigBean))
                                        bufferedReader.close()
                                        break
                                    }
                                    buffer.append(line)
                                }
                            } else {
                                // Gson reads straight from the stream reader, so the
                                // escaped-newline replacement done for network text is not applied
                                // here.
                                result.resume(ResultData(Gson().fromJson<HomeConfigBean>(reader, type)))
                            }
                            reader.close()
                            stream.close()
                        } catch (e: Exception) {
                            // A missing asset or malformed JSON ends up here and resumes with a
                            // null-data ResultData.
                            try {
                                e.printStackTrace()
                                result.resume(
                                    ResultData(null, 0, "\u8bfb\u53d6\u6587\u4ef6\u5931\u8d25", e.localizedMessage)
                                )
                            } catch (e1: Exception) {
                                result.resume(
                                    ResultData(null, 0, "\u8bfb\u53d6\u6587\u4ef6\u5931\u8d25", e1.localizedMessage)
                                )
                            }
                        }
                    }
                }
                // The safe calls turn a failed load, a missing response_data or missing ops into a
                // null argument, so the callback must handle null.
                callback.invoke(data?.data?.response_data?.ops)
            }
        }
    }
}
