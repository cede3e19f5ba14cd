/*
 * Sends the app's network requests and reads bundled JSON along three paths. Face and age lookups
 * are RxJava chains that work on an io thread and deliver to the main thread. The cartoon call
 * builds a SignableRequest from JpcartoonConfig, signs it with SignerV4Utils, turns it into an
 * OkHttp form POST and enqueues it. Resource lookups and asset reads are suspend functions that
 * wrap a loader callback or a blocking read in suspendCoroutine. On failure they resume with a
 * ResultData whose data is null, rather than throwing.
 */
package com.bf.net

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.bf.MhCameraApp
import com.bf.age.AgeForecastBean
import com.bf.age.FaceAge
import com.bf.utils.SignerV4Utils
import com.bf.volcano.ApiInfo
import com.bf.volcano.JpcartoonConfig
import com.bf.volcano.ServiceInfo
import com.bf.volcano.SignableRequest
import com.bf.volcano.Utils
import com.frame.main.bean.ResultData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.framework.jsonhttp.Loader
import com.platform.framework.jsonhttp.ResSdkAPI
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NetManager {
    /**
     * Connect timeout for every client from createClient, also copied onto each SignableRequest;
     * the value is in milliseconds, so 10_000L is ten seconds.
     */
    private const val connectionTimeout =  10_000L
    /**
     * Serves as both the read and the write timeout in createClient.
     */
    private const val socketTimeout = 10_000L

    /**
     * The subscription is not kept, so it cannot be disposed. bean is the base64 image; a failed
     * request reaches error.
     */
    @SuppressLint("CheckResult")
    fun requestAgeInfo(bean: String, success: (List<FaceAge>) -> Unit, error: (Throwable) -> Unit = {}) {
        // The request runs on a background thread, and success and error are delivered on the
        // main thread.
        Observable.just(bean).flatMap(AgeForecastRequest).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(AgeInfoSuccessConsumer<AgeForecastBean>(success), AgeInfoErrorConsumer<Throwable>(error))
    }

    /**
     * Follows the same flow as requestAgeInfo, except that typeName is given to FaceListRequest,
     * which maps the image string to its observable; the subscription is not kept.
     */
    @SuppressLint("CheckResult")
    fun requestFaceList(bean: String, typeName: String,
                        success: (List<FaceAge>) -> Unit,
                        error: (Throwable) -> Unit = {}) {
        Observable.just(bean).flatMap(FaceListRequest<String, AgeForecastBean>(typeName)).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(FaceListSuccessConsumer<AgeForecastBean>(success), FaceListErrorConsumer<Throwable>(error))
    }

    //type: 不同风格的AI漫画
    fun requestCartoon(type: String, base64Image: String, resultCallback: (String?, String?) -> Unit) {
        // Throws NullPointerException before anything is sent when type has no entry in
        // apiInfoList.
        val apiInfo: ApiInfo = JpcartoonConfig.apiInfoList[type]!!
        // An empty map is passed, so the query string holds only apiInfo.query.
        val request: SignableRequest = prepareRequest(type, HashMap())
        val contentType: Pair<String, String> = "Content-Type" to "application/x-www-form-urlencoded"
        // This matches the FormBody built later; buildRequest copies every entry of
        // request.headers onto the OkHttp request.
        request.headers[contentType.first] = contentType.second
        // The image is put first, so an image_base64 key in apiInfo.form would replace it.
        val mergedForm = mergeQuery(
            object : HashMap<String, String>() {
                init {
                    put("image_base64", base64Image)
                }
            },
            apiInfo.form)
        request.body.putAll(mergedForm)
        try {
            // Runs after headers, query and body are filled in, so the signer sees the final
            // request; if it throws, the request is still built and sent.
            SignerV4Utils.sign(request, JpcartoonConfig.serviceInfoMap!!.get("cn-north-1"))
        } catch (e: Exception) {
            if (e.localizedMessage != null) {
                Log.i("日志输出","请求错误：${e.localizedMessage}")
            }
        }
        // Each cartoon call gets its own client.
        val okHttpClient: OkHttpClient = createClient()
        val okHttpReq: Request = buildRequest(request)
        // OkHttp runs the callback on its own worker thread, not the main thread. The result is
        // (clip, image) on success and (null, null) on any failure.
        okHttpClient.newCall(okHttpReq).enqueue(CartoonRequestCallback(resultCallback))
    }

    /**
     * 规整传递通用资源接口
     */
    suspend inline fun <reified T> requestNetSource(activity: Activity?, netResourceId: Int) : ResultData<T> = getHttp<T>(
        NetHost.at("http://203.0.113.10:8092/resources/operation/get_ops_list"), hashMapOf<String, Any>(
            "opsId" to netResourceId),activity)

    /**
     * A null parameter map sends no parameters.
     */
    suspend inline fun <reified T> requestNetSource(activity: Activity?, url: String, parameter: HashMap<String, Any>?) : ResultData<T> =
        getHttp<T>(NetHost.at(url), parameter, activity)

    //传递resId获取资源，结果通过callback返回
    fun requestNetSource(activity: Activity?, netResourceId: Int, callback: ((Any?) -> Unit)) {
        // A failure or an empty payload reaches the callback as null.
        ResSdkAPI.with(activity).createJsonLoader().apply {
            // Here activity reaches ResSdkAPI.with even when null, whereas getHttp returns early
            // for a null activity.
            setUrl(NetHost.at("http://203.0.113.10:8092/resources/operation/get_ops_list"))
            putParameter("opsId", netResourceId)
            setListener(NetSourceCallbackListener(callback))
        }.load()
    }

    /**
     * 网络json数据转bean基类
     */
    suspend inline fun <reified T> getHttp(url: String, parameter: HashMap<String, Any>?,activity: Activity?): ResultData<T>  = suspendCoroutine { result ->
        if (activity != null) {
            // suspendCoroutine runs this block at once on the caller's thread, and the coroutine
            // waits until a listener method calls resumeWith; each path below calls it once.
            ResSdkAPI.with(activity).createJsonLoader().apply {
                setUrl(url)
                parameter?.keys?.forEach {
                    putParameter(it, parameter[it])
                }
                setListener(object : Loader.ILoaderListener<JSONObject> {
                    override fun onFail(code: Int, message: String?) {
                        // The failure code is dropped, and a null message becomes the text null
                        // through the template.
                        val failData = ResultData<T>(null,0, "网络请求失败", "${message}")
                        result.resumeWith(Result.success(failData))
                    }
                    override fun onSuccess(json: JSONObject?, flag: Boolean) {
                        json?.toString()?.let { text ->
                            val data = if (text.contains("\\n")) {
                                text.replace("\\n","\n")
                            } else text
                            try {
                                // T must be reified so that the anonymous TypeToken captures the
                                // caller's real type argument rather than an erased one.
                                // The server answers a bare T (the same form as the config assets).
                                val bean = ResultData<T>(Gson().fromJson<T>(data, object : TypeToken<T>() {}.type))
                                result.resumeWith(Result.success(bean))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A Gson parse error still resumes normally, carrying the
                                // exception message in place of data.
                                val failData = ResultData<T>(null,0, "网络请求失败", e.localizedMessage)
                                result.resumeWith(Result.success(failData))
                            }
                        } ?: let {
                            // Reached when the loader reports success with a null JSONObject.
                            val failData = ResultData<T>(null,0, "网络请求失败", "请求数据为空")
                            result.resumeWith(Result.success(failData))
                        }
                    }
                })
                load()
            }
        } else {
            // A null activity fails at once, without a request.
            result.resumeWith(Result.success(ResultData<T>(null,0, "网络请求失败", "activity不允许为空")))
        }
    }

    /**
     * 获取本地json数据转bean基类
     */
    suspend inline fun <reified T> getAssetsLocalJsonBean(fileName: String): ResultData<T> = suspendCoroutine { result ->
        try {
            // The block runs synchronously, so the asset is opened and parsed on the calling
            // coroutine's thread; use closes the reader, and with it the stream.
            MhCameraApp.application.assets.open(fileName).let { stream ->
                InputStreamReader(stream).use { reader ->
                    val bean = ResultData<T>(Gson().fromJson<T>(reader, object : TypeToken<T>() {}.type))
                    result.resumeWith(Result.success(bean))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing file and malformed JSON both end here and return a ResultData with null
            // data.
            result.resumeWith(Result.success(ResultData<T>(null,0, "读取文件失败", e.localizedMessage)))
        }
    }
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(socketTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(socketTimeout, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Returns the fixed connectionTimeout; the service and API values passed in do not change the
     * result.
     */
    private fun getConnectionTimeout(serviceTimeout: Int, apiTimeout: Int): Long {
        return connectionTimeout
    }

    /**
     * Likewise returns socketTimeout whatever the arguments.
     */
    private fun getSocketTimeout(serviceTimeout: Int, apiTimeout: Int): Long {
        return socketTimeout
    }

    /**
     * The api entry, the cn-north-1 service entry and its header map must all exist, or a
     * NullPointerException is thrown.
     */
    private fun prepareRequest(api: String, params: HashMap<String, String>): SignableRequest {
        // 非空，由外部保证
        val action: ApiInfo = JpcartoonConfig.apiInfoList[api]!!
        // 组装请求参数
        val request = SignableRequest()
        // Upper-cased with the default locale, so post becomes POST.
        request.method=(action.method.uppercase(Locale.getDefault()))
        val qualifiedRegion = "cn-north-1"
        val service: ServiceInfo = JpcartoonConfig.serviceInfoMap!![qualifiedRegion]!!
        // Service headers go in first and API headers second, so an API header of the same name
        // wins.
        val mergeHeaderMap = mergeHeader(service.header!!, action.header)
        request.headers.putAll(mergeHeaderMap)
        // Same order for query params: params first, then action.query replaces duplicates.
        val mergeQueryMap = mergeQuery(params, action.query)
        request.queryParams.putAll(mergeQueryMap)
        request.schema = service.scheme
        request.host = service.host
        request.path = action.path
        val socketTimeout = getSocketTimeout(service.socketTimeout, action.socketTimeout)
        val connectionTimeout = getConnectionTimeout(service.connectionTimeout, action.connectionTimeout)
        request.socketTimeout = socketTimeout
        request.connectionTimeout = connectionTimeout
        return request
    }

    /**
     * Copies header1 then header2 into a new map, so header2 wins on a shared key; null maps are
     * skipped, and two nulls give an empty map.
     */
    private fun mergeHeader(header1: Map<String, String>?, header2: Map<String, String>?): Map<String, String> {
        val mergeHeaderMap: MutableMap<String, String> = HashMap()
        header1?.apply {
            mergeHeaderMap.putAll(header1)
        }
        header2?.apply {
            mergeHeaderMap.putAll(header2)
        }
        return mergeHeaderMap
    }

    /**
     * Same rule as mergeHeader: query2 replaces query1 on a shared key, nulls are skipped, and the
     * result is a new map.
     */
    private fun mergeQuery(query1: HashMap<String, String>?, query2: Map<String, String>?): Map<String, String> {
        val mergedParam: MutableMap<String, String> = HashMap()
        query1?.apply {
            mergedParam.putAll(query1)
        }
        query2?.apply {
            mergedParam.putAll(query2)
        }
        return mergedParam
    }

    /**
     * header() replaces any earlier value of the same name; the request is sent as a POST with the
     * form body.
     */
    private fun buildRequest(request: SignableRequest): Request {
        val body: RequestBody = buildFormBody(request)
        val requestBuild: Request.Builder = Request.Builder()
        val utl: String = buildUrl(request)
        requestBuild.url(utl)
        for ((key, value) in request.headers) {
            requestBuild.header(key, value)
        }
        requestBuild.post(body)
        return requestBuild.build()
    }

    /**
     * FormBody URL-encodes each key and value; an empty body map yields an empty form.
     */
    private fun buildFormBody(request: SignableRequest): RequestBody {
        val formBuilder: FormBody.Builder = FormBody.Builder()
        for ((key, value) in request.body) {
            formBuilder.add(key, value)
        }
        return formBuilder.build()
    }

    private fun buildUrl(request: SignableRequest): String {
        val queryStr: String? = Utils.paramsStr(request.queryParams)
        return "${request.schema}://${request.host}/${
        if (queryStr.isNullOrEmpty()) {
            ""
        } else {
            "?${queryStr}"
        }
        }"
    }
}
