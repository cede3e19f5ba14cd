package app.facesdk.model

/** One detected face: its landmark points as x, y pairs in picture coordinates. */
class FaceData {
    @JvmField
    var points: FloatArray = FloatArray(0)
}
