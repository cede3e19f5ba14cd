package com.bf.faceDetect

/** Result of one on-device face detection: the first face's landmark points (x, y pairs), or a failure. */
interface FaceDetectListener {
    fun onSuccessed(facePoints: FloatArray)

    fun onFailed(code: Int, error: String)
}
