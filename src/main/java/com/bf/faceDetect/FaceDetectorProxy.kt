package com.bf.faceDetect

import android.graphics.Bitmap
import app.face.landmark.FaceLandmarkDetector
import app.face.landmark.LandmarkInitCallback
import app.facesdk.FaceSdk
import com.bf.MhCameraApp

/**
 * Runs the landmark detector on a bitmap once the face SDK is initialised. The listener is called
 * on the detector's worker thread.
 */
class FaceDetectorProxy {
    private val processor = FaceLandmarkDetector()

    fun detect(bitmap: Bitmap?, listener: FaceDetectListener) {
        if (bitmap == null) {
            listener.onFailed(-1, "bitmap is null")
            return
        }
        FaceSdk.init(MhCameraApp.application, LandmarkInitCallback(processor, bitmap, listener))
    }
}
