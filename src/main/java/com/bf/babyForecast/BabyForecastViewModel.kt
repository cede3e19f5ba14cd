/*
 * Checks whether the image at a URI contains a face, and picks a baby image index. Decoding and
 * face detection run off the main thread. Results return through the activity given to
 * setActivity, so that call must come first; without it every check reports no face.
 */
package com.bf.babyForecast

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.bf.commonlib.util.postOnUiThread
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy
import com.bf.utils.ImageHelper
import kotlin.math.abs
import kotlin.random.Random

class BabyForecastViewModel : ViewModel() {

    /**
     * Used only to post results to the UI thread. While it is null, the background path answers
     * false.
     */
    internal var mActivity:Activity ?= null

    @SuppressLint("CheckResult")
    open fun checkHaveFace(uri: Uri?, haveFaceCallback: (have: Boolean , bitmap: Bitmap?) -> Unit) {
        try {
            if (uri == null) {
                // A null URI is answered at once on the caller's thread.
                haveFaceCallback(false, null)
                return
            }

            BfThreadPoolMgr.runOnBackGround(0) {
                if (mActivity == null) {
                    // With no activity the answer goes through the main thread's queue.
                    postOnUiThread {
                        haveFaceCallback(false, null)
                    }
                    return@runOnBackGround
                }
                // A non-null e means no bitmap was produced, so bitmap is dereferenced only in
                // this branch.
                ImageHelper.getBitmapFormUri(uri) { bitmap, e ->
                    if (e == null) {
                        val detectorProxy = FaceDetectorProxy()
                        detectorProxy.detect(bitmap!!, object : FaceDetectListener {
                            override fun onFailed(code: Int, error: String) {
                                mActivity?.runOnUiThread {
                                    haveFaceCallback(false, null)
                                }
                            }

                            // facePoints is ignored; any successful detection counts as a face.
                            override fun onSuccessed(facePoints: FloatArray) {
                                mActivity?.runOnUiThread {
                                    haveFaceCallback(true, bitmap)
                                }
                            }
                        })
                    } else {
                        mActivity?.runOnUiThread {
                            haveFaceCallback(false, null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only errors thrown while scheduling reach here. The background task runs on another
            // thread, so its exceptions escape this block.
            e.printStackTrace()
            mActivity?.runOnUiThread {
                haveFaceCallback(false, null)
            }
        }
    }

    open fun productBabyData(chosenFather:Boolean ,chosenMother:Boolean) : Int{
        val babyImage: Int = if (!chosenFather || !chosenMother) {
            0
        } else {
            // Both parents chosen: pick one of four baby images at random
            val r: Random = Random(System.currentTimeMillis())
            // abs(Int.MIN_VALUE) stays negative, but that value is divisible by 4, so the result
            // is always 0..3. For example, nextInt -7 gives 7 % 4 = 3.
            abs(r.nextInt()) % 4
        }
        return babyImage
    }

    fun setActivity(activity: Activity) {
        mActivity = activity
    }
}
