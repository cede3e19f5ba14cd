/*
 * Holds the state for a face-merge screen. load reads a template list from a raw JSON resource and
 * encodes the user's photo as Base64, both on a background thread. applyTemplate then merges a
 * chosen template with that photo through a remote call and caches each result bitmap by template
 * id. applyTemplate sends whatever imgBase64 holds, which stays null until load has finished and
 * resIsReady turns true. Reward ads append item ids to itemRewardList.
 */
package com.bf.merge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ad.XMAdLoader
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.net.ApiRetrofit
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable
import java.io.InputStreamReader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MergeFaceViewModel: BaseViewModel() {
    var resIsReady = MutableLiveData<Boolean>(false)
    var itemRewardList = MutableLiveData<ArrayList<String>>()

    var templateList = MutableLiveData<List<MergeFaceBean>>()

    private var imgBase64: String? = null
    private var resultMergeMap = HashMap<String, Bitmap>()
    /** Merges still running, disposed when the view model is cleared. */
    private val mRequests = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun applyTemplate(
        context: Context,
        bean: MergeFaceBean,
        success: (Bitmap) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // A cached result is returned at once, on the caller's thread, with no download or network
        // call.
        if (resultMergeMap.containsKey(bean.id)) {
            success(resultMergeMap[bean.id]!!)
            return
        }
        // The chain downloads the template at full size, encodes it, requests the merge on the io
        // scheduler, and delivers the result on the main thread. Adding it to mRequests lets
        // onCleared cancel it.
        mRequests.add(Observable.just(bean)
            .map {
                // Glide's get() blocks until the bitmap is ready, which is only allowed here
                // because the chain runs on Schedulers.io().
                Glide.with(context).asBitmap().load(it.url)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
            }
            .flatMap(Function {
                // The template image goes first and the user's photo second.
                val params = FaceApiUtil.generateMergeFaceParams(
                    KtUtils.bitmapToBase64(it),
                    imgBase64,
                )
                ApiRetrofit.get().mergeFace(params)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val result = it.result
                val bitmap = KtUtils.base64ToBitmap(result)
                // The cache is written on the main thread, so getResultBitmap sees results once
                // success has run.
                resultMergeMap[bean.id] = bitmap
                success(bitmap)
            }, Consumer { error(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        mRequests.dispose()
    }

    fun getResultBitmap(id: String): Bitmap? = resultMergeMap[id]

    fun load(context: Context, uri: Uri) {
        BfThreadPoolMgr.runOnBackGround(0L) {
            val ins = context.resources.openRawResource(getTemplateResId())
            val gson = Gson()
            val listType = object : TypeToken<List<MergeFaceBean>>() {}.type
            val bfTemplateList = gson.fromJson(InputStreamReader(ins), listType) as List<MergeFaceBean>
            // postValue is required because this runs off the main thread.
            templateList.postValue(bfTemplateList)
            ins.close()
            val bitmap = ImageUtil.loadImageFromUri(context, uri)
            imgBase64 = KtUtils.bitmapToBase64(bitmap)
            // Set only after both the template list and the photo encoding are done, so observers
            // can treat it as the single ready signal.
            resIsReady.postValue(true)
        }
    }

    fun loadRewardAd(activity: Activity, itemReward: String) {
        val positionAd = getRewardAdId()
        XMAdLoader.load(activity, positionAd, object:CommonAdListener(activity,positionAd) {
            override fun onRewardFinish() {
                // Appends to the current list, or to a new one if nothing was posted yet. For
                // example, ["a"] plus reward "b" posts ["a","b"].
                var rewardList = itemRewardList.value
                if (rewardList == null) {
                    rewardList = ArrayList()
                }
                rewardList.add(itemReward)
                itemRewardList.postValue(rewardList)
            }
        })
    }

}
