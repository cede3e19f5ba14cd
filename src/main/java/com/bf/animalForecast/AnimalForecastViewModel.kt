package com.bf.animalForecast

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.ad.XMAdLoader
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy
import com.bf.merge.BaseViewModel
import com.bf.merge.CommonAdListener
import com.bf.merge.FaceUtil
import com.bf.merge.MergeFaceBean
import com.bf.utils.ImageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlin.math.abs

/**
 * Backs the previous-life animal screen: decodes the photo, finds its face and picks the animal
 * from the template list by the face's shape. The callbacks come off the main thread.
 */
class AnimalForecastViewModel : BaseViewModel() {

    lateinit var bitmap: Bitmap

    /** Decodes [uri] in the background, then calls [done]; an unreadable photo becomes a blank one (no face). */
    fun load(activity: Activity, uri: Uri, done: () -> Unit) {
        BfThreadPoolMgr.runOnBackGround(0L) {
            bitmap = try {
                ImageUtil.loadImageFromUri(activity, uri)
            } catch (e: Exception) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            done()
        }
    }

    /** The first face's points, or null when there is none. */
    fun requestFace(bitmap: Bitmap, callback: (FloatArray?) -> Unit) {
        FaceDetectorProxy().detect(bitmap, object : FaceDetectListener {
            override fun onSuccessed(facePoints: FloatArray) = callback(facePoints)

            override fun onFailed(code: Int, error: String) = callback(null)
        })
    }

    /** [0] the face cut out of [bitmap], [1] the url of its animal; null without a face box or template. */
    fun productBitmap(activity: Activity, bitmap: Bitmap, facePoints: FloatArray, callback: (List<Any>?) -> Unit) {
        val rect = FaceUtil.pointsRect(facePoints, bitmap.width, bitmap.height)
        val templates: List<MergeFaceBean> = activity.resources.openRawResource(getTemplateResId()).use {
            Gson().fromJson(InputStreamReader(it), object : TypeToken<List<MergeFaceBean>>() {}.type)
        }
        if (rect == null || templates.isEmpty()) {
            callback(null)
            return
        }
        val face = Bitmap.createBitmap(bitmap, rect.left.toInt(), rect.top.toInt(), rect.width().toInt(), rect.height().toInt())
        val animal = templates[abs((rect.width() * 1000 / rect.height()).toInt()) % templates.size]
        callback(listOf(face, animal.url))
    }

    fun loadAd(activity: Activity, finish: () -> Unit) {
        val rewardAdId = getRewardAdId()
        XMAdLoader.load(activity, rewardAdId, object : CommonAdListener(activity, rewardAdId) {
            override fun onRewardFinish() {
                finish()
            }
        })
    }
}
