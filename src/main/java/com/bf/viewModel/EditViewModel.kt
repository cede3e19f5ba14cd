/*
 * Holds the photo editor's working state: the chosen image URI, its decoded bitmap, the detected
 * face points, a cached Base64 copy of the image, and a cache of merged template results keyed by
 * ops_id. Callers usually set the image first through checkHaveFace, loadBitmap or loadBitmapInfo,
 * because getFacePoints, load, requestSex and dealWithCutout read mBitmap. requestTabNetContent
 * and requestTaItemContent build the tab content. They use the online config when SdkUtil allows
 * it and otherwise fall back to bundled config_<id>.json assets. setOriginalImage, dealWithAction
 * and updateOriginal then insert or rewrite entries in those tab lists. Slow work runs on
 * BfThreadPoolMgr or RxJava io threads, and most results are handed back on the UI thread.
 */
package com.bf.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.ad.AdInfo
import com.ad.AdLoadFailedInfo
import com.ad.XMAdLoader
import com.bf.MhCameraApp
import com.bf.adapter.EditContentVp2Adapter
import com.bf.bean.ConfigHandle
import com.bf.bean.EditModelBean
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.cutout.res.ImageCutoutResource
import com.bf.cutout.view.BfCutoutEditView
import com.bf.ext.openPhotoSelector
import com.bf.ext.write
import com.bf.merge.FaceApiUtil
import com.bf.net.ApiRetrofit
import com.bf.net.MergeFaceResponse
import com.bf.net.NetHost
import com.bf.net.NetManager
import com.bf.utils.FileUtil
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R
import com.frame.main.bean.ResultData
import com.vvvv.ww.MattingHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class EditViewModel : BaseConfigViewMode() {

    /**
     * This class never reads or writes this map itself. getMTabIndex hands it out by reference, so
     * callers own its contents.
     */
    private val mTabIndex = HashMap<Int, Int>()
    /**
     * Merged template results keyed by ops_id. A null id falls back to key 0, so every template
     * without an id shares one slot. applyTemplate fills the map, clearImageBase64 empties it, and
     * onCleared recycles and empties it.
     */
    private val mCacheBipmap: HashMap<Int, Bitmap> = HashMap()

    /**
     * Decoded bitmap of the current image. checkHaveFace, loadBitmap, loadBitmapInfo and
     * setMBitmap set it.
     */
    internal var mBitmap: Bitmap? = null

    /**
     * After checkHaveFace this is true exactly when detection returned points.
     */
    private var mIsHaveFace = false
    internal var mFacePoints: FloatArray? = null
    /**
     * Base64 of mBitmap, filled by load or requestSex and reset by clearImageBase64. While it is
     * set, load returns it without encoding again.
     */
    private var mImageBase64: String? = null
    /**
     * URI of the current image. checkHaveFace and loadBitmap use it as the key for reusing
     * mBitmap.
     */
    internal var mUri: Uri? = null

    /**
     * Counts retried merge failures in applyTemplate. It goes back to 0 on success and whenever
     * the error is passed on.
     */
    private var mTryCount = 0
    /**
     * Limit for both retry counters. With 2, a retryable failure is retried while the counter is
     * 0, 1 or 2, giving four attempts in all.
     */
    private val mMaxTryCount = 2
    /**
     * Set by requestTaItemContent and read by requestSex to decide whether a gender request is
     * made at all.
     */
    private var mShouldRequestGender = false
    private var mSexCheckError = 0

    /**
     * Returns a cached merge synchronously when one exists. Otherwise, on an io thread, it loads
     * the template's originalImage, Base64-encodes it and sends it with imgBase64 to mergeFace. It
     * then decodes the returned Base64 into a bitmap, caches it and passes it to success on the
     * main thread.
     */
    @SuppressLint("CheckResult")
    fun applyTemplate(
        context: Context,
        bean: Ops,
        imgBase64: String,
        success: (bitmap: Bitmap) -> Unit,
        error: (throwable: Throwable) -> Unit
    ) {
        // A cached bitmap that has been recycled is not returned. The merge is requested again and
        // overwrites that slot.
        if (mCacheBipmap[bean.ops_id ?: 0] != null && mCacheBipmap[bean.ops_id ?: 0]?.isRecycled != true) {
            success.invoke(mCacheBipmap[bean.ops_id ?: 0]!!)
            return
        }
        // submit().get() blocks until the image is loaded. That is acceptable here because
        // subscribeOn moves the whole chain onto the io scheduler.
        Observable.just(bean)
            .map { Glide.with(context).asBitmap().load(NetHost.at(it.ops_property?.originalImage.orEmpty())).submit().get() }
            .flatMap { ApiRetrofit.get().mergeFace(FaceApiUtil.generateMergeFaceParams(KtUtils.bitmapToBase64(it), imgBase64)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: MergeFaceResponse ->
                mTryCount = 0
                // The result is cached before success runs, so a later call for the same ops_id
                // skips the request.
                val bitmap = KtUtils.base64ToBitmap(response.result)
                mCacheBipmap[bean.ops_id ?: 0] = bitmap
                success.invoke(bitmap)
            }, { t ->
                if (mTryCount > mMaxTryCount) {
                    mTryCount = 0
                    error.invoke(t)
                    return@subscribe
                }
                // only server rejections and image loading failures are retried
                if (t.message?.contains("403") == true ||
                    t.message?.contains("com.bumptech.glide.load.engine.GlideException") == true) {
                    // The retry calls applyTemplate again with the same arguments, so the cache
                    // check runs first each time. Trace with limit 2: the counter goes 1, 2, 3
                    // over three retries, and the fourth failure reaches error.
                    mTryCount++
                    applyTemplate(context, bean, imgBase64, success, error)
                } else {
                    mTryCount = 0
                    error.invoke(t)
                }
            })
    }

    /**
     * 获取人脸点
     */
    fun getFacePoints(ops: Ops?, activity: FragmentActivity, facePoints: FloatArray? = mFacePoints,callback: (bitmap: Bitmap) -> Unit) {
        // When facePoints is null the task ends at once and callback is never called. The
        // processing below reads mFacePoints through getMFacePoints, not this argument.
        BfThreadPoolMgr.runOnBackGround(0){
            if(facePoints == null) return@runOnBackGround
            val properties: OpsProperty? = ops?.ops_property
            // With no ops_property the current bitmap is returned unchanged. mBitmap must be set
            // here, or the !! throws on the background thread.
            if(properties == null){
                val source = getMBitmap()!!
                doUIThread { callback.invoke(source) }
                return@runOnBackGround
            }
            // Called before any NativeLibrary call in this task.
            AppTool.initLibrary(activity)
            // This name decides both whether the face is mirrored and which background is loaded.
            val path = FileUtil.getUriName(properties.bgImage?:"")
            var bitmap: Bitmap
            if(UT.isMirror(path)){
                bitmap = NativeLibrary.faceMirror(getMBitmap()!!, getMFacePoints())
            }else{
                // The copy is mutable and separate, so mBitmap itself is not what gets processed.
                bitmap = getMBitmap()!!.copy(getMBitmap()!!.config,true)
            }
            // A resized background from the native library is preferred. When it returns null, the
            // background is decoded from the bgImage URI instead.
            var bg = NativeLibrary.getResize(3, path)
            if(bg == null){
                bg = ImageUtil.loadImageFromUri(activity,(properties.bgImage ?: "").toUri())
            }
            bitmap = NativeLibrary.process(bitmap, getMFacePoints(), bg, null)
            // The callback is posted to the UI thread, where the caller shows the result.
            doUIThread { callback.invoke(bitmap) }
        }

    }


    fun getMIsHaveFace(): Boolean {
        return mIsHaveFace
    }

    fun getMFacePoints(): FloatArray? {
        return mFacePoints
    }

    fun getMBitmap(): Bitmap? {
        return mBitmap
    }

    fun getMUri(): Uri? {
        return mUri
    }

    fun setMUri(mUri: Uri?) {
        this.mUri = mUri
    }

    /**
     * Reuses the stored answer only when uri equals mUri and both mBitmap and mFacePoints are set.
     * A matching URI whose earlier detection found no face has null points, so it is loaded and
     * checked again.
     */
    fun checkHaveFace(context: Context, uri: Uri, haveFaceCallback: (haveFace: Boolean, facePoints: FloatArray?) -> Unit) {
        if (uri == mUri) {
            if (mBitmap != null && mFacePoints != null) {
                haveFaceCallback.invoke(mIsHaveFace,mFacePoints)
                return
            }
        }
        // Recorded before loading, so later calls key their reuse check on this URI.
        mUri = uri
        BfThreadPoolMgr.runOnBackGround(0){
            // runCatching turns a load failure into a null mBitmap. That path ends with haveFace
            // false and null points.
            mBitmap = mUri?.let { runCatching { ImageUtil.loadImageFromUri(context, it) }.getOrNull() }
            doUIThread {
                // Detection is skipped for a null or RGB_565 bitmap, which then has no points, and
                // it runs on the UI thread.
                mFacePoints = if (mBitmap != null && mBitmap?.config != Bitmap.Config.RGB_565) {
                    NativeLibrary.getFacePt(context, mBitmap)
                } else null
                mIsHaveFace = mFacePoints != null
                haveFaceCallback.invoke(mIsHaveFace,mFacePoints)
            }
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by one caller are seen by all others.
     */
    fun getMTabIndex(): HashMap<Int, Int>{
        return mTabIndex
    }

    /**
     * Unlike loadBitmap, this decodes on a background thread and leaves mUri unchanged. It also
     * calls callback on that background thread.
     */
    fun loadBitmapInfo(context: Activity,uri: Uri,callback: () -> Unit){
        BfThreadPoolMgr.runOnBackGround(0){
            mBitmap = ImageUtil.loadImageFromUri(context, uri)
            callback.invoke()
        }
    }

    fun setMBitmap(mBitmap: Bitmap?) {
        this.mBitmap = mBitmap
    }

    fun setMFacePoints(mFacePoints: FloatArray?) {
        this.mFacePoints = mFacePoints
    }

    fun setMIsHaveFace(mIsHaveFace: Boolean) {
        this.mIsHaveFace = mIsHaveFace
    }

    /**
     * Returns null when applyTemplate has not cached a result for this id, or after
     * clearImageBase64 has run.
     */
    fun getCacheBitmap(opsId: Int): Bitmap?{
        return mCacheBipmap[opsId]
    }

    /**
     * Decodes on the calling thread. A repeat call with the current mUri hands back mBitmap
     * without decoding, even when mBitmap is null.
     */
    fun loadBitmap(context: FragmentActivity, uri: Uri,callback: (bitmap: Bitmap?) -> Unit){
        if(mUri == uri){
            callback.invoke(mBitmap)
            return
        }
        mUri = uri
        mBitmap = ImageUtil.loadImageFromUri(context, uri)
        callback.invoke(mBitmap)
    }

    /**
     * When a Base64 copy is cached it is returned synchronously, whatever uri is passed. Otherwise
     * mBitmap is encoded in the background, cached, and posted to the UI thread, and null is
     * posted when there is no bitmap.
     */
    fun load(context: FragmentActivity, uri: Uri,callback: (base64: String?) -> Unit){
        if(mImageBase64 != null){
            callback.invoke(mImageBase64)
            return
        }
        BfThreadPoolMgr.runOnBackGround(0){
            getMBitmap()?.let {
                mImageBase64 = KtUtils.bitmapToBase64(it)
                val base64 = mImageBase64
                doUIThread { callback.invoke(base64) }
            }?:run { doUIThread { callback.invoke(null) } }
        }
    }

    /**
     * Drops the Base64 copy and every cached merge, so the next load and applyTemplate calls redo
     * their work. unloadAging calls this before handing back a newly picked photo.
     */
    fun clearImageBase64(){
        mImageBase64 = null
        try {
            for(bitmap in mCacheBipmap) {
                // cached bitmaps are only dropped here, not recycled
                if(!bitmap.value.isRecycled){
                }
            }
            mCacheBipmap.clear()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each tab gets a new data list holding the same EditModelBean objects. Inserting or removing
     * in the copy leaves the source lists alone, but changes to the items themselves show in both.
     */
    fun copyList(source: List<EditContentVp2Adapter.EditTabContentBean>): MutableList<EditContentVp2Adapter.EditTabContentBean> {
        val list = ArrayList<EditContentVp2Adapter.EditTabContentBean>()
        for (bean in source) {
            list.add(EditContentVp2Adapter.EditTabContentBean(bean.position, bean.data.toTypedArray().clone().toMutableList()))
        }
        return list
    }

    /**
     * Applies the background and foreground for ops at once. When a mattingHelper is given, it
     * then runs predict on mBitmap in the background and applies the resources again. When
     * shouldHideDialog is true, the loading dialog is hidden after each pass, and also when the
     * first pass throws.
     */
    fun dealWithCutout(ops: Ops?, activity: FragmentActivity, cutout: BfCutoutEditView, mattingHelper: MattingHelper?=null, shouldHideDialog: Boolean = true) {
        if (ops == null) {
            return
        }
        try {
            setImageResource(cutout, activity, ops)
            if(shouldHideDialog){
                hideLoadingDialog()
            }
            if(mattingHelper != null){
                // Errors from predict are printed and not passed on. The second setImageResource
                // is then skipped.
                postOnBackGround {
                    try {
                        mattingHelper.predict(this.mBitmap)
                        setImageResource(cutout, activity, ops)
                        if (shouldHideDialog) {
                            hideLoadingDialog()
                        }
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
            }

        }catch (e : Exception){
            if(shouldHideDialog){
                hideLoadingDialog()
            }
        }

    }

    /**
     * For action 2 it counts unlock-table keys that contain youth_, and for action 1 keys that
     * contain old_. Once three such keys have been seen, it writes the matching needFunctionDialog
     * flag as true. Example: keys youth_a, youth_b and youth_c set needFunctionDialog2, while two
     * matching keys set nothing. Both checks can apply to the same ops.
     */
    fun dealDialogSign(ops: Ops?) {
        if(ops == null){
            return
        }
        val head = ConfigHandle(ops)
        // actionPath is compared as a String, so the numbers are turned into "2" and "1" before
        // the match.
        if((ops.ops_property?.actionCode == 2 || head.actionPath == 2.toString())){
            val mapTab = ResUnlockUtil.unlockMapTable
            var count = 0
            for(map in mapTab){
                if(map.key.contains("youth_")){
                    count += 1
                }
                if(count >= 3){
                    MhCameraApp.application.write("needFunctionDialog2",true)
                }
            }
        }
        if((ops.ops_property?.actionCode == 1 || head.actionPath == 1.toString())){
            val mapTab = ResUnlockUtil.unlockMapTable
            var count = 0
            for(map in mapTab){
                if(map.key.contains("old_")){
                    count += 1
                }
                if(count >= 3){
                    MhCameraApp.application.write("needFunctionDialog1",true)
                }
            }
        }
    }

    /**
     * Returns early when there are no tabs or the first tab is empty. Otherwise the first item of
     * every non-empty tab loses its remote preview and originalImage and points at the local uri
     * instead. The adapter is then told to refresh item 0 on that page.
     */
    fun updateOriginal(adapter: EditContentVp2Adapter, uri: Uri){
        if (adapter.list.isEmpty()) {
            return
        }
        if (
                adapter.list[0].data.isEmpty()
        ) {
            return
        }
        adapter.list.forEachIndexed { pager_index, contentBean ->
            if (contentBean.data.isNotEmpty()) {
                contentBean.data[0].ops.ops_property?.preview = ""
                contentBean.data[0].ops.ops_property?.originalImage = ""
                contentBean.data[0].ops.ops_property?.androidLocalUri = uri
                adapter.notificationChange(0, pager_index)
            }
        }
    }

    /**
     * Nothing loads in check mode or for VIP users. On failure the ad is destroyed under the same
     * id that onCleared also destroys.
     */
    fun loadBottomBanner(
        context: Activity,
        viewGroup: ViewGroup
    ) {
        // This skip rule is the same one loadBackAd uses before it shows the splash ad.
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) {
            return
        }
        XMAdLoader.load(context, "20001",null,viewGroup,object : XMAdLoader.XMAdLoaderListner{
            override fun onAdFailed(adLoadFailedInfo: AdLoadFailedInfo?) {
                XMAdLoader.destroyAd("20001")
            }

            override fun onAdSuccess() {

            }

            override fun onAdClicked(adInfo: AdInfo?) {
            }

            override fun onAdShown(adInfo: AdInfo?) {
            }

            override fun onAdClose(adInfo: AdInfo?) {
            }

            override fun onVideoComplete(adInfo: AdInfo?) {
            }

            override fun onReward(adInfo: AdInfo?) {
            }
        })
    }

    public override fun onCleared() {
        super.onCleared()
        // Every cached merge that is not yet recycled is recycled before the map is emptied, and
        // then the bottom banner ad is destroyed. Exceptions are printed, not thrown.
        try {
            mBitmap?.isRecycled
            for (bitmap in mCacheBipmap) {
                if (!bitmap.value.isRecycled) {
                    bitmap.value.recycle()
                }
            }
            mCacheBipmap.clear()
            XMAdLoader.destroyAd("20001")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inserts a new source-image Ops at index 0 of every non-empty tab, marked isSourceImage and
     * not vip. Its tabIndex, actionCode and action are copied from the tab's current first item.
     * Each call inserts again, so two calls leave two source entries in each tab.
     */
    fun setOriginalImage(cateResult: List<EditContentVp2Adapter.EditTabContentBean>, uri: Uri? = null) {
        cateResult.forEachIndexed { _, contentBean ->
            if (contentBean.data.isNotEmpty()) {
                val data = contentBean.data
                val oriProp = OpsProperty()
                oriProp.vip = false
                val originalOps = Ops()
                oriProp.isSourceImage = true
                originalOps.ops_title = "原图"
                // An explicit uri takes precedence over mUri. When both are null, the entry
                // carries no URI, action or actionCode.
                val sourceUri = uri ?: this.mUri
                sourceUri?.let {
                    oriProp.preview = ""
                    oriProp.originalImage = ""
                    oriProp.androidLocalUri = sourceUri
                    oriProp.actionCode = contentBean.data[0].ops.ops_property?.actionCode ?: -1
                    oriProp.action = contentBean.data[0].ops.ops_property?.action ?: ""
                }
                originalOps.ops_property = oriProp
                data.add(0, EditModelBean(data[0].tabIndex, originalOps))
            }
        }
    }

    /**
     * Unless the last requestTaItemContent found a gender-specific tab, result goes straight back.
     * Otherwise mBitmap is Base64-encoded on the io thread and cached in mImageBase64, then sent
     * to ageForecast with the gender option. If mBitmap is null, the !! throws inside flatMap and
     * the error branch runs.
     */
    @SuppressLint("CheckResult")
    fun requestSex(
        context: Activity,
        result: List<EditContentVp2Adapter.EditTabContentBean>,
        resultCallback:
            (List<EditContentVp2Adapter.EditTabContentBean>) -> Unit
    ) {
        if (!mShouldRequestGender) {
            resultCallback.invoke(result)
            return
        }
        Observable.just(context)
            .flatMap {
                mImageBase64 = KtUtils.bitmapToBase64(getMBitmap()!!)
                val params =
                    FaceApiUtil.generateFaceListParams(
                        mImageBase64.orEmpty(),
                        "gender"
                    )
                ApiRetrofit.get().ageForecast(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response body is ignored; only success matters.
                mSexCheckError = 0
                resultCallback.invoke(result)
            }, {
                if (mSexCheckError > mMaxTryCount) {
                    // Reset for the next call, and the list is shown without the answer.
                    mSexCheckError = 0
                    toastInCenter(context, context.getString(R.string.face_api_error))
                    toastInCenter(context,MhCameraApp.application.getString(R.string.network_error_toast))
                    resultCallback.invoke(result)
                    return@subscribe
                }
                // Each failure starts a fresh request, and the counter rises only after that
                // request is issued. With limit 2 it goes 1, 2, 3 over the first three failures,
                // so the fourth failure gives up, after four requests in all.
                requestSex(context, result, resultCallback)
                mSexCheckError++
            })
    }


    /**
     * tabLayout的复数item
     */
    fun requestTabNetContent(
        ops: Ops?,
        activity: FragmentActivity,
        moundId: String? = "",
        tabResultCallback: (resultOps: List<Ops>) -> Unit
    ) {
        // The source of the tab list is chosen in this order. A null ops gives an empty list, and
        // a non-empty moundId is used as the config id. If mount_sub_ops_id is -1 the subs are
        // taken from ops itself; any other id is looked up.
        doUILaunch({
            if (ops == null) {
                tabResultCallback.invoke(arrayListOf())
                return@doUILaunch
            }
            showLoadingDialog(activity)
            if (!moundId.isNullOrEmpty()) {
                // A moundId ending in .json gets no callback, and the call ends at the return
                // below.
                if (!moundId.endsWith(".json")) {
                    var response: ResultData<HomeConfigBean>? = null
                    if (SdkUtil.isUseOnlineConfig()) {
                        // The online config is tried only when it is enabled. A null response or
                        // null data falls back to the bundled asset, so moundId 12 reads
                        // config_12.json. A moundId that is not a number makes toInt throw.
                        response = NetManager.requestNetSource<HomeConfigBean>(activity, moundId.toInt())
                    }
                    if (response?.data == null) {
                        response = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_$moundId.json")
                    }
                    tabResultCallback.invoke(response.data?.response_data?.ops?.ops_subs ?: arrayListOf())
                }
                return@doUILaunch
            }
            if (ops.mount_sub_ops_id == -1) {
                tabResultCallback.invoke(ops.ops_subs ?: arrayListOf())
                return@doUILaunch
            }
            // Same online-then-asset lookup, keyed by mount_sub_ops_id. A null id becomes -1, so
            // the asset read is config_-1.json.
            var response: ResultData<HomeConfigBean>? = null
            if (SdkUtil.isUseOnlineConfig()) {
                response = NetManager.requestNetSource<HomeConfigBean>(activity, ops.mount_sub_ops_id ?: -1)
            }
            if (response?.data == null) {
                response = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_${ops.mount_sub_ops_id ?: -1}.json")
            }
            tabResultCallback.invoke(response.data?.response_data?.ops?.ops_subs ?: arrayListOf())
        })
    }

    /**
     * 需要判断tabItemContent是否需要从网络拉去
     */
    fun requestTaItemContent(
        tabOpsList: List<Ops>,
        activity: FragmentActivity,
        resultCallback: (
            result: List<EditContentVp2Adapter.EditTabContentBean>,
            replaceOps: List<EditModelBean>,
            shouldRequestGender: Boolean) -> Unit
    ) {
        // Builds one EditTabContentBean per tab, in tab order, and tags every item with its tab's
        // index. replaceOps collects the same EditModelBean objects flattened across all tabs.
        // Inline subs are used when mount_sub_ops_id is -1; otherwise the subs come from the
        // online config or the asset fallback.
        doUILaunch({
            val result = ArrayList<EditContentVp2Adapter.EditTabContentBean>()
            val replaceOps = ArrayList<EditModelBean>()
            var shouldRequestGender = false
            tabOpsList.forEachIndexed { index, ops ->
                if (ops.ops_property?.gender != -1) {
                    shouldRequestGender = true
                }
                if (ops.mount_sub_ops_id == -1) {
                    val itemData = ArrayList<EditModelBean>()
                    (ops.ops_subs ?: arrayListOf()).forEach {
                        val editModelBean = EditModelBean(index, it)
                        replaceOps.add(editModelBean)
                        itemData.add(editModelBean)
                    }
                    result.add(EditContentVp2Adapter.EditTabContentBean(index, itemData))
                    return@forEachIndexed
                }
                var response: ResultData<HomeConfigBean>? = null
                if (SdkUtil.isUseOnlineConfig()) {
                    response = NetManager.requestNetSource<HomeConfigBean>(activity, ops.mount_sub_ops_id ?: -1)
                }
                if (response?.data == null) {
                    response = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_${ops.mount_sub_ops_id ?: -1}.json")
                }
                val itemData = ArrayList<EditModelBean>()
                (response.data?.response_data?.ops?.ops_subs ?: arrayListOf()).forEach {
                    val editModelBean = EditModelBean(index, it)
                    replaceOps.add(editModelBean)
                    itemData.add(editModelBean)
                }
                result.add(EditContentVp2Adapter.EditTabContentBean(index, itemData))
            }
            // Stored so that the following requestSex call knows whether to contact the server.
            this@EditViewModel.mShouldRequestGender = shouldRequestGender
            resultCallback.invoke(result, replaceOps, shouldRequestGender)
        })
    }

    /**
     * 加载广告
     */
    fun loadRewardAd(ops: Ops?, activity: Activity, loadingCallback: (Boolean) -> Unit) {
        if (ops == null) {
            return
        }
        // The ad id is chosen from the config's action path. Paths that match no branch keep the
        // starting id, which the 13 to 15 branch also uses.
        var adId = "2034"
        val nativeHandler = ConfigHandle(ops)
        when(nativeHandler.actionPath){
                    "1","2" -> {
                        adId = "1433"
                    }
                    "4" -> {
                        adId = "1448"
                    }
                    "8" -> {
                        adId = "1989"
                    }
                    "13","14","15" -> {
                        adId = "2034"
                    }
        }

        // loadingCallback gets false when loading fails and true once the ad is shown. No other
        // event calls it.
        XMAdLoader.load(activity,adId,null,object : XMAdLoader.XMAdLoaderListner{
            override fun onAdFailed(adLoadFailedInfo: AdLoadFailedInfo?) {
                loadingCallback.invoke(false)
            }

            override fun onAdSuccess() {

            }

            override fun onAdClicked(adInfo: AdInfo?) {
            }

            override fun onAdShown(adInfo: AdInfo?) {
                loadingCallback.invoke(true)
            }

            override fun onAdClose(adInfo: AdInfo?) {
            }

            override fun onVideoComplete(adInfo: AdInfo?) {
            }

            override fun onReward(adInfo: AdInfo?) {
            }
        })
    }

    /**
     * In check mode or for VIP users no ad loads and onAdFinish runs at once. Otherwise the splash
     * ad is shown in adViewGroup.
     */
    fun loadBackAd(activity: FragmentActivity, adViewGroup: ViewGroup, onAdFinish: () -> Unit, onAdFailed: () -> Unit) {
        if(SdkUtil.isCheckOpen() || VIPMgr.isVip()){
            onAdFinish.invoke()
            return
        }
        loadSplashAd(activity,adViewGroup,onAdFinish,onAdFailed)
    }

    private fun loadSplashAd(activity: Activity, adViewGroup: ViewGroup, onAdFinish: () -> Unit, onAdFailed: () -> Unit) {
        val adId = "2320"
        // Ensures onAdFinish runs at most once, even if the close event arrives more than once.
        var loadingAd = true
        XMAdLoader.load(activity,adId,adViewGroup,object : XMAdLoader.XMAdLoaderListner{
            // A failed load calls onAdFailed only, never onAdFinish.
            override fun onAdFailed(adLoadFailedInfo: AdLoadFailedInfo?) {
                XMAdLoader.destroyAd(adId)
                onAdFailed.invoke()
            }

            override fun onAdSuccess() {

            }

            override fun onAdClicked(adInfo: AdInfo?) {
            }

            override fun onAdShown(adInfo: AdInfo?) {
            }

            override fun onAdClose(adInfo: AdInfo?) {
                if(loadingAd){
                    loadingAd = false
                    onAdFinish.invoke()
                }
            }

            override fun onVideoComplete(adInfo: AdInfo?) {
            }

            override fun onReward(adInfo: AdInfo?) {
            }
        })
    }

    /**
     * 处理Action
     */
    fun dealWithAction(
        ops: Ops?,
        dataList: List<EditContentVp2Adapter.EditTabContentBean>,
        dealResult: (newSelectPager: Int, newSelectItem: EditModelBean, newDataList: List<EditContentVp2Adapter.EditTabContentBean>) -> Unit
    ) {
        if (ops == null) {
            return
        }
        // Picks where ops is selected in dataList, in three stages. An empty originalImage selects
        // the first item of the first tab. Otherwise an item whose originalImage file name matches
        // is selected. Failing both, ops is inserted next to the first item that shares its action
        // path or action code.
        val configHandle = ConfigHandle(ops)
        val originalUri =ops.ops_property?.originalImage ?: ""
        if (originalUri.isEmpty() && dataList.isNotEmpty()) {//原图模式返回，点击编辑返回，此时无uri，
            val data = dataList[0].data
            if (data.isNotEmpty()) {
                val editModelBean = dataList[0].data[0]
                dealResult.invoke(0, editModelBean, dataList)
                return
            }
        }
        // The return inside these inline loops leaves dealWithAction itself. The first argument to
        // dealResult is the item's position within its tab, not the tab's index.
        dataList.forEach {
            it.data.forEachIndexed { index, data ->
                if (FileUtil.getUriName(ops.ops_property?.originalImage ?: "") == FileUtil.getUriName(data.ops.ops_property?.originalImage ?: "")) {
                    dealResult.invoke(index, data, dataList)
                    return
                }
            }
        }
        dataList.forEachIndexed { index, tabLayoutSelectData ->
            tabLayoutSelectData.data.forEachIndexed { pagerIndex, editItem ->
                val itemConfigHandle = ConfigHandle(editItem.ops)
                if(configHandle.actionPath == itemConfigHandle.actionPath || configHandle.actionCode == itemConfigHandle.actionCode){
                    // After a source-image item, ops goes one slot later, but only when at least
                    // two more items follow it. For a tab of 4 with the source at 0, 3 > 1, so ops
                    // is inserted at 1. For a tab of 2, 1 > 1 is false, so ops goes in at 0, ahead
                    // of the source item.
                    if(editItem.ops.ops_property?.isSourceImage == true && tabLayoutSelectData.data.size - 1 > (pagerIndex + 1)){
                        tabLayoutSelectData.data.add(pagerIndex + 1, EditModelBean(tabLayoutSelectData.data[pagerIndex + 1].tabIndex,ops))
                        dealResult.invoke(pagerIndex + 1, tabLayoutSelectData.data[pagerIndex + 1], dataList)
                    }else{
                        tabLayoutSelectData.data.add(pagerIndex, EditModelBean(editItem.tabIndex,ops))
                        dealResult.invoke(pagerIndex, tabLayoutSelectData.data[pagerIndex], dataList)
                    }
                    return
                }
            }
            // No tab matched by action, so the entry goes at position 1 of the last tab, with that
            // tab's index. An empty last tab gets nothing and dealResult is not called.
            if (index == dataList.size - 1 && tabLayoutSelectData.data.isNotEmpty()) {
                tabLayoutSelectData.data.add(1, EditModelBean(index,ops))
                dealResult.invoke(1, tabLayoutSelectData.data[1], dataList)
            }
        }
    }

    /**
     * Decodes the background named by bgImage and gives it to the cutout view, then sets the
     * foreground from fgImage or clears it. postInvalidate asks for a redraw and can be called
     * from any thread. An exception, such as a missing file, is printed and stops the remaining
     * steps, so a background already set stays in place.
     */
    fun setImageResource(cutoutEditView: BfCutoutEditView, activity: FragmentActivity, bean: Ops?) {
        if (bean == null) {
            return
        }
        try {
            val resource = ImageCutoutResource()
            val bgImage = bean.ops_property?.bgImage ?: ""
            // Only http or https values go through FileUtil.getUriName; any other value is used as
            // the name as is.
            val bgName = if (bgImage.startsWith("https://") || bgImage.startsWith("http://")) {
                FileUtil.getUriName(bgImage)
            } else {
                bgImage
            }
            val bgStream = activity.contentResolver.openInputStream(FileUtil.getImageFileByName(bgName))
            resource.setBitmap(BitmapFactory.decodeStream(bgStream))
            bgStream?.close()
            cutoutEditView.setCutoutResourece(resource)
            val fgImage = bean.ops_property?.fgImage ?: ""
            if (!TextUtils.isEmpty(fgImage)) {
                val fgStream = activity.contentResolver.openInputStream(
                    FileUtil.getImageFileByName(bean.ops_property?.fgImage ?: "")
                )
                val foreground = BitmapFactory.decodeStream(fgStream)
                fgStream?.close()
                cutoutEditView.foregroundBitmap = foreground
            } else {
                cutoutEditView.foregroundBitmap = null
            }
            cutoutEditView.postInvalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the photo picker and turns the first result's path into a Uri. On Android Q and later
     * the path string is parsed as a URI; on earlier versions a file Uri is built from it. The
     * Base64 copy and the merge cache are cleared before callback, so later work uses the new
     * photo.
     */
    fun unloadAging(activity: FragmentActivity,callback: (uri: Uri) -> Unit) {
        activity.openPhotoSelector { result ->
            val uriList = ArrayList<Uri>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uriList.add((result[0]?.path ?: "").toUri())
            } else {
                uriList.add(Uri.fromFile(File(result[0]?.path ?: "")))
            }
            if(uriList.isEmpty()){
                return@openPhotoSelector
            }
            clearImageBase64()
            callback(uriList[0])
        }
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

}
