package com.bf.merge

import android.graphics.Bitmap
import android.graphics.RectF
import com.bf.faceDetect.FaceDetectListener
import com.bf.faceDetect.FaceDetectorProxy

object FaceUtil {

    /**
     * The box around the first face's points, kept inside the bitmap; null when no face is found.
     * The callback comes on the detector's worker thread.
     */
    fun getFaceRect(bitmap: Bitmap, callback: (RectF?) -> Unit) {
        FaceDetectorProxy().detect(bitmap, object : FaceDetectListener {
            override fun onSuccessed(facePoints: FloatArray) {
                callback(pointsRect(facePoints, bitmap.width, bitmap.height))
            }

            override fun onFailed(code: Int, error: String) {
                callback(null)
            }
        })
    }

    /** The bounding box of x, y pairs clipped to width x height; null when it is empty. */
    fun pointsRect(points: FloatArray, width: Int, height: Int): RectF? {
        if (points.size < 2) return null
        val rect = RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
        for (i in 0 until points.size / 2) {
            rect.union(points[2 * i], points[2 * i + 1])
        }
        return if (rect.intersect(0f, 0f, width.toFloat(), height.toFloat()) && rect.width() >= 1 && rect.height() >= 1) rect else null
    }
}
