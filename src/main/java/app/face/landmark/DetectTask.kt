/*
 * Wraps one FaceLandmarkDetector.detect call, with its bitmap and listener, as a Function0 so it
 * can be scheduled later.
 */
package app.face.landmark

import android.graphics.Bitmap
import com.bf.faceDetect.FaceDetectListener

class DetectTask(
    private val processor: FaceLandmarkDetector,
    private val bitmap: Bitmap?,
    private val listener: FaceDetectListener?
) : Function0<Unit> {
    override fun invoke() {
        FaceLandmarkDetector.detect(processor, bitmap, listener)
    }
}
