/*
 * Backs an age-estimate screen. checkHaveFace decodes an image and runs face detection in a pooled
 * task. requestAgeInfo sends a Base64 copy of a bitmap through NetManager. The two ad loaders pass
 * ad events on to the caller. The methods share no state and report only through the lambdas they
 * receive.
 */
package com.bf.age

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.ad.XMAdLoader
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy
import com.bf.merge.BaseViewModel
import com.bf.merge.CommonAdListener
import com.bf.net.NetManager
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils

class AgeForecastViewModel :BaseViewModel(){

    fun checkHaveFace(context: Context,uri: Uri,haveFaceCallback:(Boolean,Bitmap)->Unit){
        // With zero delay, decoding and detection run inside the pooled task, so the callback is
        // not guaranteed to arrive on the main thread.
        BfThreadPoolMgr.runOnBackGround(0L) {
            val bitmap = ImageUtil.loadImageFromUri(context,uri)
            val detector = FaceDetectorProxy()
            detector.detect(bitmap,object :FaceDetectListener{
                override fun onSuccessed(facePoints: FloatArray) {
                    haveFaceCallback.invoke(true,bitmap)
                }

                override fun onFailed(code: Int, error: String) {
                    // On failure the decoded bitmap is still handed back, so callers get the image
                    // either way.
                    haveFaceCallback.invoke(false,bitmap)
                }
            })
        }
    }
    fun loadAd(activity: Activity,finish:()->Unit){
        val rewardAdId = getRewardAdId()
        XMAdLoader.load(activity,rewardAdId,object :CommonAdListener(activity,rewardAdId){
            override fun onRewardFinish() {
                finish.invoke()
            }
        })
    }
    fun loadBackAd(activity: Activity){
        val videoAdId = getVideoAdId()

        XMAdLoader.load(activity,videoAdId,object :CommonAdListener(activity,videoAdId,2){
            override fun onAdClosed() {
                // The base listener's close handling runs before the activity finishes.
                super.onAdClosed()
                activity.finish()
            }
        })
    }


    fun requestAgeInfo(bitmap: Bitmap, success: (List<FaceAge>)->Unit, error: (Throwable)->Unit){
        val base64Str = KtUtils.bitmapToBase64(bitmap)
        NetManager.requestAgeInfo(base64Str,success,error)
    }
}
