/*
 * Turns a user photo into a face-merged result image. dealUnload or startChangeFace loads the
 * photo and keeps it as a bitmap and a base64 string. checkSex sends it to a gender API,
 * startMixFace picks a random template for that gender, and requestMixFace downloads the template
 * and posts both images to a merge API, publishing the bitmap, title and template through
 * LiveData. requestData must run first, because it fills the male and female template lists that
 * startMixFace indexes. mNetErrorCount is one retry counter shared by the gender, merge and load
 * steps; it is reset on success or when a step gives up.
 */
package com.bf.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bf.MhCameraApp
import com.bf.age.isMale
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.ext.openPhotoSelector
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy
import com.bf.merge.FaceApiUtil
import com.bf.net.ApiRetrofit
import com.bf.net.NetHost
import com.bf.net.NetManager
import com.bf.utils.FileUtil
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.utils.toastShortInCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.camera.funfun.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.math.abs
import kotlin.random.Random
import okhttp3.RequestBody
import org.jetbrains.anko.runOnUiThread
import java.io.File

class PreLifeResultViewModel : BaseConfigViewMode(){
    /**
     * checkIsMale and requestMixFace give up once this exceeds mMaxTryCount, which allows four
     * attempts (counts 0, 1, 2, 3). startChangeFace gives up once it reaches mMaxTryCount, which
     * allows three. Because the field is shared, a count left by one step shortens the next step's
     * retries.
     */
    var mNetErrorCount = 0
    var mUserBitmap: Bitmap? = null
    /**
     * Base64 form of mUserBitmap, sent as the user image to both the gender and the merge API;
     * both load paths must set it before checkSex runs.
     */
    var mUserBitmapStr: String? = null
    /**
     * Written inside the Rx map on the io thread, then read on the main thread by the subscriber.
     */
    private var mUserGenderIsMale: Boolean = false
    /**
     * Both lists are filled only by requestData; an entry with no gender 0 or 1 appears in both
     * lists.
     */
    private var mMaleList = ArrayList<Ops>()
    private var mFemaleList = ArrayList<Ops>()
    val mMaxTryCount = 2

    /**
     * The bundled placeholder image is decoded at construction and stays until a merge succeeds.
     */
    val resultBitmap: MutableLiveData<Bitmap> = MutableLiveData(
        BitmapFactory.decodeResource(MhCameraApp.application.resources, R.mipmap.funfun_pre_life_image)
    )
    val resultTitle: MutableLiveData<String> = MutableLiveData("前世今生")
    /**
     * Holds the chosen template's originalImage, or the placeholder's resource name when the
     * template has none.
     */
    val modelUri: MutableLiveData<String> = MutableLiveData("funfun_pre_life_image")

    @SuppressLint("CheckResult")
    private fun checkIsMale(context: Context, resultCallback: (isMale: Boolean, isSuccess: Boolean)  -> Unit) {
        Observable.just(context)
            .flatMap {
                val map: MutableMap<String, RequestBody> = FaceApiUtil.generateFaceListParams(mUserBitmapStr.orEmpty(),"gender")
                ApiRetrofit.get().ageForecast(map)
            }
            .map {
                mNetErrorCount = 0
                mUserGenderIsMale = it.isMale()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                mNetErrorCount = 0
                resultCallback(mUserGenderIsMale, true)
            },{
                if (mNetErrorCount > mMaxTryCount) {
                    toastInCenter(context, context.getString(R.string.face_api_error))
                    toastInCenter(context,MhCameraApp.application.getString(R.string.network_error_toast))
                    resultCallback(false, false)
                    mNetErrorCount = 0
                    return@subscribe
                }
                checkIsMale(context, resultCallback)
                mNetErrorCount++

            })
    }

    /**
     * On a failed gender check, the callback gets null; otherwise control passes to startMixFace
     * with the detected gender.
     */
    fun checkSex(context: Context, requestCallbcak: (Bitmap?) -> Unit) {
        checkIsMale(context){ isMale, isOk ->
            if (isOk) {
                startMixFace(context, isMale, requestCallbcak)
            } else {
                context.runOnUiThread {
                    requestCallbcak(null)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestMixFace(context: Context, bean: Ops, requestCallbcak: (Bitmap?) -> Unit) {
        modelUri.value = bean.ops_property?.originalImage?: "funfun_pre_life_image"
        Log.i("张三", "执行requestMixFace")
        Observable.just(bean)
            .map {
                // SIZE_ORIGINAL keeps the template at full size; get() blocks, which is why the
                // chain subscribes on the io scheduler.
                Glide.with(context).asBitmap().load(NetHost.at(it.ops_property?.originalImage ?: ""))
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            }
            .flatMap {
                val map: MutableMap<String, RequestBody> = FaceApiUtil.generateMergeFaceParams(KtUtils.bitmapToBase64(it),mUserBitmapStr)
                ApiRetrofit.get().mergeFace(map)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                        mNetErrorCount = 0
                        // The merge response carries the result image as base64 in result.
                        val bitmap = KtUtils.base64ToBitmap(it.result)
                        context.runOnUiThread {
                            requestCallbcak(bitmap)
                            resultBitmap.value = bitmap
                        }
            },{
                        // Every error path ends by handing null to the callback, so the caller
                        // always gets an answer.
                        if (mNetErrorCount > mMaxTryCount) {
                            mNetErrorCount = 0
                            context.runOnUiThread { requestCallbcak(null) }
                            return@subscribe
                        }
                        // only a forbidden response or a failed template download is retried
                        if (it.message?.contains("403") == true || it.message?.contains("com.bumptech.glide.load.engine.GlideException") == true) {
                            mNetErrorCount++
                            requestMixFace(context, bean, requestCallbcak)
                        } else {
                            mNetErrorCount = 0
                            context.runOnUiThread { requestCallbcak(null) }
                        }
            })
    }

    /**
     * Picks a random template from the list for the gender and starts the merge. resultTitle is
     * set right after the request is launched, so the title changes before the image arrives.
     * Example: with 3 templates and a random value of 7, the index is 7 % 3 = 1.
     */
    fun startMixFace(context: Context, isMale: Boolean, requestCallbcak: (Bitmap?) -> Unit) {
        Log.i("张三", "执行startMixFace")
        if (isMale) {
             // The list must be non-empty, because modulo by size 0 throws; requestData fills it.
             val index = abs(Random(System.currentTimeMillis()).nextInt())%(mMaleList.size)
            val bean = mMaleList[index]
            requestMixFace(context, bean, requestCallbcak)
            resultTitle.value = bean.ops_title?: ""
        } else {
            val index = abs(Random(System.currentTimeMillis()).nextInt()) % (mFemaleList.size)
            val bean = mFemaleList[index]
            requestMixFace(context, bean, requestCallbcak)
            resultTitle.value = bean.ops_title?: ""

        }
    }

    /**
     * Lets the user pick one photo and decodes it in the background. It then runs local face
     * detection: a face goes on to checkSex, while no face shows a toast, returns null and reopens
     * the selector. An empty selection returns without calling requestCallbcak.
     */
    fun dealUnload(activity: Activity, requestCallbcak: (Bitmap?) -> Unit) {
        activity.openPhotoSelector { selectResult ->
            if (selectResult.isEmpty()) return@openPhotoSelector
            // From Android Q on, the selected path is parsed as a URI string; below Q it is
            // treated as a file path.
            val uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Uri.parse(selectResult[0]?.path?: "") else Uri.fromFile(File(selectResult[0]?.path?:""))
            BfThreadPoolMgr.runOnBackGround(0L) {
                mUserBitmap = runCatching { ImageUtil.loadImageFromUri(activity, uri) }.getOrNull()
                // A photo that cannot be decoded is reported as a failure.
                if (mUserBitmap == null) {
                    activity.runOnUiThread { requestCallbcak(null) }
                    return@runOnBackGround
                }
                // The non-null check above makes the !! hold here.
                mUserBitmapStr = KtUtils.bitmapToBase64(mUserBitmap!!)
                mUserBitmap?.let {
                    val dt = FaceDetectorProxy()
                    dt.detect(it, object : FaceDetectListener {
                        override fun onFailed(code: Int, error: String) {
                            activity.runOnUiThread {
                                val msg = activity.getString(R.string.funfunFaceError)
                                toastInCenter(activity, msg)
                                requestCallbcak(null)
                            }
                            dealUnload(activity, requestCallbcak)
                        }

                        override fun onSuccessed(facePoints: FloatArray) {
                            checkSex(activity, requestCallbcak)
                        }
                    })
                }

            }
        }
    }

    /**
     * Fills mMaleList and mFemaleList from the templates under ops and then calls result. When ops
     * is null, result is never called. A mount_sub_ops_id of -1 means the templates are ops' own
     * ops_subs. Any other id loads a separate config, either from assets or from the network,
     * depending on SdkUtil.isUseOnlineConfig.
     */
    fun requestData(activity: Activity, ops: Ops?, result: () -> Unit) {
        doUILaunch {
            if (ops == null) {
                return@doUILaunch
            }
            // The lists are only appended to, so a second call with the same ops adds every entry
            // again.
            // gender 0 goes to the female list, 1 to the male list, anything else to both
            val split = { subs: List<Ops>? ->
                subs?.forEach {
                    if (it.ops_property?.gender == 0) {
                        mFemaleList.add(it)
                    } else if (it.ops_property?.gender == 1) {
                        mMaleList.add(it)
                    } else {
                        mFemaleList.add(it)
                        mMaleList.add(it)
                    }
                }
            }
            if (ops?.mount_sub_ops_id == -1) {
                // 前世今生
                split(ops.ops_subs)
                result()
                Log.i("张三", "执行requestData")
            }else {
                // Both branches split the mounted config's entries before calling result().
                if (!SdkUtil.isUseOnlineConfig()) {
                    // For example, mount_sub_ops_id 5 reads the asset config_5.json.
                    split(NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_${ops.mount_sub_ops_id}.json").data?.response_data?.ops?.ops_subs)
                    result()
                } else {
                    // A null id is sent to the server as opsId 0.
                    val opsId = ops.mount_sub_ops_id?:0
                    val parameter = HashMap<String, Any>()
                    parameter["opsId"] = opsId
                    split(NetManager.requestNetSource<HomeConfigBean>(
                        activity,
                        "http://203.0.113.10:8092/resources/operation/get_ops_list",
                        parameter
                    ).data?.response_data?.ops?.ops_subs)
                    result()
                }

            }




        }
    }

    /**
     * Writes the bitmap to a DCIM cache file and then inserts that file into the album. On every
     * path it shows a toast and hides the loading dialog.
     */
    fun save(activity: Activity, bitmap: Bitmap?) {
        if (bitmap != null) {
            val uri = FileUtil.cache2DCIM(bitmap)?: Uri.parse("")

            // 保存至相册流程...
            if (FileUtil.insertAlbumOLD(activity, File(uri.path))) {
                activity.toastShortInCenter("已保存到相册")
            } else {
                activity.toastShortInCenter("保存失败")
            }
            hideLoadingDialog()
        } else {
            run {
                activity.toastShortInCenter( "保存失败")
                hideLoadingDialog()
            }
        }
    }

    /**
     * Loads the photo from uri on the io dispatcher and starts checkSex. Exceptions thrown in the
     * coroutine, such as a failed load, reach the handler, which retries the whole call until the
     * shared counter reaches mMaxTryCount and then reports null. Errors inside the Rx chains are
     * handled by checkIsMale and requestMixFace themselves, not by this handler.
     */
    fun startChangeFace(context: Context, uri: Uri, requestCallbcak: (Bitmap?) -> Unit) {
        doUILaunch({
            doIOAsyncAndAwait {
                mUserBitmap = ImageUtil.loadImageFromUri(context, uri)
                // If the load returns null, !! throws, and the handler treats that as a failed
                // attempt.
                mUserBitmapStr = KtUtils.bitmapToBase64(mUserBitmap!!)
                checkSex(context, requestCallbcak)
            }
        }, CoroutineExceptionHandler { _, throwable ->
            Log.i("张三", "失败日志：" + throwable.message)
            if (mNetErrorCount < mMaxTryCount) {

                startChangeFace(context, uri, requestCallbcak)
                mNetErrorCount++
            } else {
                mNetErrorCount = 0
                requestCallbcak(null)
            }
        })

    }
}
