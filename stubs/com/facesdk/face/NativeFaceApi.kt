// Stands in for the face SDK's native pre/post-processing (not served) around the TFLite face
// detection and landmark models: writes the frame into the detection input, crops each detected
// box (normalised x1, y1, x2, y2) to 96x96 RGB for the landmark model, and maps the landmark
// output (102 points, normalised to the crop) back to picture coordinates.
package com.facesdk.face

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt

object NativeFaceApi {
    private const val CROP = 96
    private const val POINTS = 102

    private class Frame(val rgb: ByteArray, val width: Int, val height: Int) {
        var boxes: Array<FloatArray> = emptyArray()
    }

    private val frames = ConcurrentHashMap<Long, Frame>()
    private val handles = AtomicLong()

    /** A new non-zero handle for a detector session. */
    @JvmStatic
    fun init(): Long = handles.incrementAndGet()

    /** Scales the frame (format 0 RGB, 1 BGR) into the square RGB float input (values in -1..1). */
    @JvmStatic
    fun writeFrameInputBuffer(handle: Long, input: ByteBuffer, frame: ByteArray, width: Int, height: Int, format: Int) {
        val rgb = if (format != 1) frame else ByteArray(frame.size).also {
            for (i in 0 until frame.size - 2 step 3) { it[i] = frame[i + 2]; it[i + 1] = frame[i + 1]; it[i + 2] = frame[i] }
        }
        frames[handle] = Frame(rgb, width, height)
        input.order(ByteOrder.nativeOrder())
        val side = sqrt((input.capacity() / 12).toDouble()).toInt()
        for (y in 0 until side) for (x in 0 until side) {
            val sx = x * width / side
            val sy = y * height / side
            val p = (sy * width + sx) * 3
            for (c in 0 until 3) input.putFloat(((rgb[p + c].toInt() and 0xff) / 127.5f) - 1f)
        }
        input.rewind()
    }

    /** Keeps the boxes and returns their 96x96 RGB crops, or null without a frame. */
    @JvmStatic
    fun handlePointDataEx(handle: Long, boxes: Array<FloatArray>, rows: Int, cols: Int): ByteArray? {
        val frame = frames[handle] ?: return null
        if (rows <= 0 || cols < 4) return null
        frame.boxes = Array(rows) { boxes[it].copyOf(4) }
        val out = ByteArray(rows * CROP * CROP * 3)
        for ((i, b) in frame.boxes.withIndex()) {
            val x1 = (b[0].coerceIn(0f, 1f) * frame.width)
            val y1 = (b[1].coerceIn(0f, 1f) * frame.height)
            val x2 = (b[2].coerceIn(0f, 1f) * frame.width)
            val y2 = (b[3].coerceIn(0f, 1f) * frame.height)
            for (y in 0 until CROP) for (x in 0 until CROP) {
                val sx = (x1 + (x2 - x1) * x / CROP).toInt().coerceIn(0, frame.width - 1)
                val sy = (y1 + (y2 - y1) * y / CROP).toInt().coerceIn(0, frame.height - 1)
                val src = (sy * frame.width + sx) * 3
                val dst = ((i * CROP + y) * CROP + x) * 3
                for (c in 0 until 3) out[dst + c] = frame.rgb[src + c]
            }
        }
        return out
    }

    @JvmStatic
    fun getFaceSize(handle: Long): Int = frames[handle]?.boxes?.size ?: 0

    /** Writes the crop bytes as floats in 0..1. */
    @JvmStatic
    fun setBuffer(handle: Long, buffer: ByteBuffer, data: ByteArray) {
        buffer.order(ByteOrder.nativeOrder())
        for (v in data) buffer.putFloat((v.toInt() and 0xff) / 255f)
        buffer.rewind()
    }

    /** Face index's points in picture coordinates: x, y pairs. */
    @JvmStatic
    fun getPointsByBuffer(handle: Long, landmarks: ByteBuffer, width: Int, height: Int, index: Int): FloatArray {
        val box = frames[handle]?.boxes?.getOrNull(index) ?: return FloatArray(0)
        val floats = landmarks.duplicate().order(ByteOrder.nativeOrder())
        val out = FloatArray(POINTS * 2)
        for (p in 0 until POINTS) {
            val base = (index * POINTS * 2 + p * 2) * 4
            if (base + 8 > floats.capacity()) break
            val nx = floats.getFloat(base)
            val ny = floats.getFloat(base + 4)
            out[2 * p] = (box[0] + (box[2] - box[0]) * nx) * width
            out[2 * p + 1] = (box[1] + (box[3] - box[1]) * ny) * height
        }
        return out
    }
}
