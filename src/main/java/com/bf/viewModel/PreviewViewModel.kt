/*
 * Drives a preview screen. It picks an ad slot id from an operation's action path, and it loads an
 * ad into a container unless the user is VIP or the check flag is on. It also fetches an
 * operation's sub-operations and takes the user from a template through photo capture into the
 * editor. downloadImage makes sure the template image exists locally, downloading it behind a
 * loading dialog if needed, before startPickToEdit opens capture. requestNetContent tries the
 * inline subs, then the online config, then a bundled asset, and hands the result to a callback.
 */
package com.bf.viewModel

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ad.XMAdLoader
import com.androidnetworking.error.ANError
import com.bf.MhCameraApp
import com.bf.activity.EditActivity
import com.bf.bean.ConfigHandle
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.common.ui.activity.CameraActivity
import com.bf.commonlib.util.logD
import com.bf.download.DownloadMgr
import com.bf.utils.ActionUtil
import com.bf.utils.FileUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.bean.ResultData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.framework.jsonhttp.Loader
import com.platform.framework.jsonhttp.ResSdkAPI
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class PreviewViewModel : BaseConfigViewMode() {

    private var animator: ValueAnimator? = null

    /**
     * Opens capture through ActionUtil with the operation's actionCode, or -1 when the property or
     * code is absent, and forwards 80 and false unchanged. Only the first returned URI goes to
     * EditActivity. The launching activity is then finished, so pressing back does not return to
     * it. A null or empty result leaves the activity open and does nothing.
     */
    private fun startPickToEdit(activity: Activity?, ops: Ops) {
        val code = ops.ops_property?.actionCode ?: -1
        ActionUtil.startTakePhotoToEdit(activity, code, 80, false, object : CameraActivity.ResultCallback {
            override fun onResult(uriList: List<Uri>?) {
                if (uriList.isNullOrEmpty()) return
                EditActivity.start(activity, ops, uriList[0], false)
                activity?.finish()
            }
        })
    }

    /**
     * An empty path and an already present file both go straight to capture. Only a non-empty path
     * with no local file starts a download.
     */
    fun downloadImage(item: Ops, activity: FragmentActivity?) {
        val imagePath = item.ops_property?.originalImage ?: ""
        if (imagePath.isEmpty()) {
            startPickToEdit(activity, item)
            return
        }
        val isExit = FileUtil.isExit(imagePath)
        if (isExit) {
            startPickToEdit(activity, item)
            return
        }
        // Both download callbacks hide this dialog, so it is closed on success and on failure
        // alike.
        showLoadingDialog(activity)
        DownloadMgr.get().download(
            item.ops_property?.originalImage ?: "",
            object : DownloadMgr.Listener {
                override fun onError(anError: ANError?) {
                    hideLoadingDialog()
                    // When the activity is null the message becomes an empty string instead of a
                    // resource lookup.
                    val errorinfo =
                        activity?.resources?.getString(R.string.bbxDownloadError) ?: ""
                    activity.toastInCenter(errorinfo)
                }

                override fun onDownloadComplete(data: Any) {
                    hideLoadingDialog()
                    startPickToEdit(activity, item)
                }
            })
    }

    /**
     * The result comes from the operation's actionPath. For example, "1" and "2" both give "1433",
     * "4" gives "1448" and "8" gives "1989". Any other value, including null, keeps the default
     * "2034".
     */
    fun getAdId(ops: Ops?): String {
        val name = ConfigHandle(ops).actionPath
        var typeId = "2034"
        when (name) {
            "4" -> typeId = "1448"
            "8" -> typeId = "1989"
            "1" -> typeId = "1433"
            "2" -> typeId = "1433"
        }
        return typeId
    }

    fun loadAd(activity: Activity, adContainerView: ViewGroup) {
        // No ad is requested at all in either of these cases, so the container keeps whatever it
        // already holds.
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) return

        // The pair of "20001" and this class's simple name identifies the ad. The same pair is
        // passed to show and destroyAd, so the three calls must stay in step.
        XMAdLoader.load(activity, "20001", this::class.java.simpleName, adContainerView, object : SimpleAdListener() {
            // On failure the ad is destroyed right away and the reason is logged, with null logged
            // as an empty string.
            override fun onAdFailed(p0: String?) {
                super.onAdFailed(p0)
                XMAdLoader.destroyAd("20001", this@PreviewViewModel::class.java.simpleName)
                (p0 ?: "").logD()
            }

            override fun onAdShowed() {
                // Keeps only the newest view. When the container already holds one child and the
                // ad adds a second, the older child at index 0 is removed.
                if (adContainerView.childCount > 1) {
                    adContainerView.removeViewAt(0)
                }
                super.onAdShowed()
            }

            // The ad is shown only after it has finished loading, so its show call always follows
            // a successful load.
            override fun onAdLoaded() {
                super.onAdLoaded()
                XMAdLoader.show(activity, "20001", this@PreviewViewModel::class.java.simpleName)
            }
        })
    }

    /**
     * Releases the ad under the same key and class name when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        XMAdLoader.destroyAd("20001", this::class.java.simpleName)
    }

    /**
     * Runs inside doUILaunch and passes a list of sub-operations to requestCallback, never null.
     * When ops is null the method returns at once and the callback is never invoked.
     */
    fun requestNetContent(ops: Ops?, activity: Activity, requestCallback: (List<Ops>) -> Unit) {
        ops ?: return
        doUILaunch({
            val ops_id = ops?.mount_sub_ops_id
            // A mount id of -1 means the subs are already carried on the operation, so no network
            // or asset lookup happens.
            if (ops_id == -1) {
                requestCallback.invoke(ops?.ops_subs ?: ArrayList())
                return@doUILaunch
            }
            var resultData: ResultData<HomeConfigBean>? = null
            // The online config is tried only when this flag is on; otherwise resultData stays
            // null and the asset fallback below runs.
            if (SdkUtil.isUseOnlineConfig()) {
                val parameter = HashMap<String, Any>()
                parameter["opsId"] = ops_id ?: -1
                // suspendCoroutine turns the listener-based loader into a suspending call. Every
                // branch resumes with a ResultData, and each failure carries null data so the
                // asset fallback runs.
                resultData = suspendCoroutine { continuation ->
                    if (activity != null) {
                        val loader = ResSdkAPI.with(activity).createJsonLoader()
                        loader.setUrl(com.bf.net.NetHost.at("http://203.0.113.10:8092/resources/operation/get_ops_list"))
                        // Copies the single opsId entry onto the loader as a request parameter.
                        for (key in parameter.keys) {
                            loader.putParameter(key, parameter[key])
                        }
                        loader.setListener(object : Loader.ILoaderListener<JSONObject> {
                            override fun onFail(code: Int, message: String?) {
                                continuation.resume(
                                    ResultData(null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", message.toString())
                                )
                            }

                            override fun onSuccess(response: JSONObject?, isCache: Boolean) {
                                if (response != null) {
                                    var json = response.toString()
                                    // The server escapes line breaks; turn them back into real ones
                                    if (json.contains("\\n")) {
                                        json = json.replace("\\n", "\n")
                                    }
                                    try {
                                        val type = object : TypeToken<HomeConfigBean>() {}.type
                                        if (type.toString() == "class java.lang.String") {
                                            continuation.resume(ResultData(json as HomeConfigBean))
                                        } else {
                                            // Gson maps the JSON onto HomeConfigBean. A parse
                                            // exception is caught below and becomes a failure
                                            // result instead of crashing.
                                            val bean = Gson().fromJson<HomeConfigBean>(json, type)
                                            continuation.resume(ResultData(bean))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        continuation.resume(
                                            ResultData(null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", e.localizedMessage)
                                        )
                                    }
                                } else {
                                    continuation.resume(
                                        ResultData(
                                            null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                                            "\u8bf7\u6c42\u6570\u636e\u4e3a\u7a7a"
                                        )
                                    )
                                }
                            }
                        })
                        loader.load()
                    } else {
                        continuation.resume(
                            ResultData(
                                null, 0, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                                "activity\u4e0d\u5141\u8bb8\u4e3a\u7a7a"
                            )
                        )
                    }
                }
            }
            // Fall back to the config bundled in the assets
            if (resultData?.data == null) {
                // The asset name comes from the mount id, so an id of 12 gives "config_12.json".
                val fileName = "config_${ops?.mount_sub_ops_id}.json"
                // A missing asset or bad JSON ends in the catch block, which resumes with null
                // data. The code below then turns that into an empty list.
                resultData = suspendCoroutine { continuation ->
                    try {
                        val stream = MhCameraApp.application.assets.open(fileName)
                        val reader = InputStreamReader(stream)
                        val gson = Gson()
                        val type = object : TypeToken<HomeConfigBean>() {}.type
                        if (type.toString() == "class java.lang.String") {
                            val bufferedReader = BufferedReader(reader)
                            val buffer = StringBuffer()
                            while (true) {
                                val line = bufferedReader.readLine()
                                if (line == null) {
                                    continuation.resume(ResultData(buffer.toString() as HomeConfigBean))
                                    bufferedReader.close()
                                    break
                                }
                                buffer.append(line)
                            }
                        } else {
                            // Gson reads straight from the asset stream, so the whole file is
                            // never held as a string.
                            val bean = gson.fromJson<HomeConfigBean>(reader, type)
                            continuation.resume(ResultData(bean))
                        }
                        reader.close()
                        stream.close()
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            continuation.resume(
                                ResultData(null, 0, "\u8bfb\u53d6\u6587\u4ef6\u5931\u8d25", e.localizedMessage)
                            )
                        } catch (e1: Exception) {
                            continuation.resume(
                                ResultData(null, 0, "\u8bfb\u53d6\u6587\u4ef6\u5931\u8d25", e1.localizedMessage)
                            )
                        }
                    }
                }
            }
            // A null at any level, whether result, data, response_data, ops or ops_subs, falls
            // back to an empty list before the callback runs.
            val handlerBean = resultData?.data
            val subs = handlerBean?.response_data?.ops?.ops_subs ?: ArrayList()
            requestCallback.invoke(subs)
        })
    }
}
