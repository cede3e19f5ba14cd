package app.facesdk.detect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import aging.engine.task.TaskRunner
import app.facesdk.tensor.DetectionModel
import app.facesdk.tensor.LandmarkModel
import com.facesdk.face.NativeFaceApi
import java.nio.ByteBuffer

/**
 * The face detector's session: a native handle and the detection and landmark models, created once
 * by init. Steps are timed into the log between startTiming and endTiming.
 */
class FaceDetectInit(private val context: Context) {

    interface InitCallback {
        fun onInitFailed(errorCode: Int)

        fun onInitSuccess(code: Int)
    }

    @JvmField
    var handle: Long = 0L

    @JvmField
    var detectionModel: DetectionModel? = null

    @JvmField
    var landmarkModel: LandmarkModel? = null

    private val timings = HashMap<Int, Long>()

    fun isReady(): Boolean = handle != 0L && detectionModel != null && landmarkModel != null

    @Synchronized
    fun init(callback: InitCallback) {
        if (!isReady()) {
            try {
                handle = NativeFaceApi.init()
                detectionModel = DetectionModel(context)
                landmarkModel = LandmarkModel(context)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        if (isReady()) callback.onInitSuccess(0) else callback.onInitFailed(if (handle == 0L) 1 else 2)
    }

    fun startTiming(step: Int) {
        synchronized(timings) { timings[step] = SystemClock.elapsedRealtime() }
    }

    fun endTiming(step: Int) {
        val start = synchronized(timings) { timings.remove(step) } ?: return
        TaskRunner.log("step $step: ${SystemClock.elapsedRealtime() - start} ms")
    }

    companion object {
        /**
         * Channel order of the frames packed from ARGB_8888 bitmaps, which follows the platform's
         * pixel layout: 0 RGB, 1 BGR.
         */
        @JvmField
        var frameFormat: Int = ByteBuffer.allocate(4).let {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.copyPixelsToBuffer(it)
            if (it.get(0).toInt() and 0xff == 0xff) 0 else 1
        }
    }
}
