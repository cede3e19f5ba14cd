package app.facesdk

import android.content.Context
import app.facesdk.detect.FaceDetectInit

/** Holds the one face detector; init creates it on first use and reports whether it is ready. */
object FaceSdk {
    @JvmField
    var detector: FaceDetectInit? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context, callback: FaceDetectInit.InitCallback) {
        val current = detector ?: FaceDetectInit(context.applicationContext).also { detector = it }
        current.init(callback)
    }
}
