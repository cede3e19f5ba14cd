/*
 * Decides whether the templates of a config need unlocking, unlocks a limited batch of them, and
 * checks a user-picked image for a face. checkNeedUnlock and unlock both read the asset file
 * "config_<id>.json" and walk only the entries under the first top-level group, treating a
 * childless entry as one template and otherwise looking at its children. startCheckFace loads the
 * image, stores it with its Base64 form, and then calls detectFace, which works on that stored
 * bitmap, so the store must come first. Detection results are passed back to the callback on the
 * UI thread.
 */
package com.bf.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import com.bf.bean.HomeConfigBean
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy
import com.bf.net.NetManager
import com.bf.utils.ImageHelper
import com.bf.utils.KtUtils
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil

class PreLifeViewModel: BaseConfigViewMode() {
    //用户图片
    private var mUserBitmap:Bitmap? = null
    //用户图片Base64
    private var mUserBitmapStr:String? = null

    @SuppressLint("CheckResult")
    private fun detectFace(activity: Activity,requestCallbcak: (Boolean) -> Unit) {
        // If no bitmap is stored, detection is skipped and the callback is never called.
        mUserBitmap?.apply {
            FaceDetectorProxy().detect(this, object : FaceDetectListener{
                override fun onSuccessed(facePoints: FloatArray) {
                     activity.runOnUiThread {
                         requestCallbcak.invoke(true)
                     }
                }

                override fun onFailed(code: Int, error: String) {
                    activity.runOnUiThread {
                        requestCallbcak.invoke(false)
                    }
                }
            })
        }

    }

    fun checkNeedUnlock(id:Int,callback: (Boolean) -> Unit){
        doUILaunch {
            // When the SDK check is open, the callback reports that no unlock is needed and the
            // config file is not read.
            if(SdkUtil.isCheckOpen()){
                callback.invoke(false)
                return@doUILaunch
            }
            val modelResp = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_" + id + ".json")
            // A missing data, response, group or child list gives an empty list, so the loop does
            // nothing and current equals total at zero, which reports false.
            val opsSub = modelResp.data?.response_data?.ops?.ops_subs?.get(0)?.ops_subs?: arrayListOf()
            var total = 0
            var curent = 0
            for (ops in opsSub) {
                // An entry is treated as a leaf when ops_subs is null or empty.
                if(ops?.ops_subs.isNullOrEmpty()){
                    var isVip = ops.ops_property?.isVip?:false
                    if(isVip == false || ResUnlockUtil.isUnlockTemplate(ops)){
                        curent ++
                    }
                    // 单层分类时总数取第一个分类的条目数量
                    total = opsSub.size
                    continue
                }
                var subs = ops!!.ops_subs?: arrayListOf()
                for (subops in subs) {
                    var isVip = subops.ops_property?.isVip?:false
                    if(isVip==false || ResUnlockUtil.isUnlockTemplate(subops)){
                        curent ++
                        continue
                    }
                }
                // For a nested entry, total grows by the number of its children, and current
                // counts the children that are free or already unlocked.
                total+=ops.ops_subs!!.size
            }
            // Example: four childless entries with one locked VIP among them give current 3 and
            // total 4, so the callback gets true.
            if(curent == total){
                callback.invoke(false)
            }else{
                callback.invoke(true)
            }

            Log.i("小明","解锁数量："+curent+",总数量："+total)
        }

    }
    fun unlock(id:Int,callback:()->Unit){
        doUILaunch {
            // 每次最多解锁的数量
            val maxUnlock = 3
            var total = 0
            val modelResp = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_" + id + ".json")
            val opsSub = modelResp.data?.response_data?.ops?.ops_subs?.get(0)?.ops_subs?: arrayListOf()
            for (ops in opsSub) {
                if(ops?.ops_subs.isNullOrEmpty()){
                    var isVip = ops.ops_property?.isVip?:false
                    if(isVip && !ResUnlockUtil.isUnlockTemplate(ops)){
                        // Once three templates have been unlocked, every later locked VIP hits
                        // this check and breaks, so no more than three are unlocked per call.
                        if(total==maxUnlock) break
                        total++
                        ResUnlockUtil.unlockTemplate(ops)
                    }
                    continue
                }
                var subs = ops!!.ops_subs?: arrayListOf()
                for (subops in subs) {
                    var isVip = subops.ops_property?.isVip?:false
                    if(isVip && !ResUnlockUtil.isUnlockTemplate(subops)){
                        if(total==maxUnlock) break
                        total++
                        ResUnlockUtil.unlockTemplate(subops)
                    }
                }
            }
            // The callback runs after the walk, whether or not anything was unlocked.
            callback()
        }
    }

    fun startCheckFace(activity: Activity,uri:Uri, requestCallbcak: (Boolean) -> Unit) {
        doUILaunch {
            doIOAsyncAndAwait {
                ImageHelper.getBitmapFormUri(uri) {
                    bitmap: Bitmap?, exception: Exception? ->
                    if(exception!=null){
                        requestCallbcak.invoke(false)
                    }
                    else{
                        // Stored before detection because detectFace reads mUserBitmap.
                        mUserBitmap = bitmap
                        // The Base64 copy is kept alongside the bitmap; a null bitmap without an
                        // exception would throw here.
                        mUserBitmapStr = KtUtils.bitmapToBase64(bitmap!!)
                        detectFace(activity,requestCallbcak)
                    }
                }
            }
        }
    }

}
