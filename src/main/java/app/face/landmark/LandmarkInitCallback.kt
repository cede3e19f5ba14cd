/*
 * Receives the result of face-detection initialisation for one bitmap, then either reports failure
 * to the optional listener or schedules landmark detection on that bitmap through TaskRunner.
 */
package app.face.landmark

import android.graphics.Bitmap
import app.facesdk.detect.FaceDetectInit
import aging.engine.task.TaskRunner
import com.bf.faceDetect.FaceDetectListener

class LandmarkInitCallback(
    private val processor: FaceLandmarkDetector,
    private val bitmap: Bitmap,
    private val listener: FaceDetectListener?
) : FaceDetectInit.InitCallback {

    override fun onInitFailed(errorCode: Int) {
        TaskRunner.log("landMark", "错误码：" + errorCode)
        TaskRunner.log("landMark", "faceDetect init failed")
        // The listener always gets code 0, whatever errorCode was; errorCode only reaches the log.
        listener?.onFailed(0, "faceDetect init failed")
    }

    override fun onInitSuccess(code: Int) {
        TaskRunner.log("landMark", "faceDetect init success")
        // Run detection with the default delay
        TaskRunner.run { FaceLandmarkDetector.detect(processor, bitmap, listener) }
    }
}
