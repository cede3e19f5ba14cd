// Stands in for the face SDK's TFLite face-detection model (no model file, and no TFLite runtime on
// this host): its interpreter marks the skin-coloured pixels of the square input frame and reports
// their bounding box as the one face (normalised x1, y1, x2, y2), or no face when too few are found.
package app.facesdk.tensor

import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DetectionModel(context: Context) {
    @JvmField
    val inputBuffer: ByteBuffer = ByteBuffer.allocateDirect(SIDE * SIDE * 3 * 4).order(ByteOrder.nativeOrder())

    @JvmField
    val interpreter = Interpreter()

    class Interpreter {
        /** inputs[0]: SIDE x SIDE x 3 floats in -1..1; outputs 0 boxes, 1 indices, 2 count (byte 0). */
        fun runForMultipleInputsOutputs(inputs: Array<Any>, outputs: Map<Int, Any>) {
            val input = (inputs[0] as ByteBuffer).duplicate().order(ByteOrder.nativeOrder())
            input.rewind()
            var minX = SIDE; var minY = SIDE; var maxX = -1; var maxY = -1; var skin = 0
            for (y in 0 until SIDE) for (x in 0 until SIDE) {
                val r = ((input.float + 1f) * 127.5f).toInt()
                val g = ((input.float + 1f) * 127.5f).toInt()
                val b = ((input.float + 1f) * 127.5f).toInt()
                if (isSkin(r, g, b)) {
                    skin++
                    if (x < minX) minX = x; if (x > maxX) maxX = x
                    if (y < minY) minY = y; if (y > maxY) maxY = y
                }
            }
            @Suppress("UNCHECKED_CAST")
            val boxes = outputs[0] as Array<FloatArray>
            val indices = outputs[1] as IntArray
            val count = outputs[2] as ByteBuffer
            if (skin >= SIDE * SIDE / 50) {
                boxes[0][0] = minX.toFloat() / SIDE
                boxes[0][1] = minY.toFloat() / SIDE
                boxes[0][2] = (maxX + 1).toFloat() / SIDE
                boxes[0][3] = (maxY + 1).toFloat() / SIDE
                indices[0] = 0
                count.put(0, 1)
            } else {
                count.put(0, 0)
            }
        }
    }

    companion object {
        const val SIDE = 128

        /** The common RGB skin-colour rule. */
        @JvmStatic
        fun isSkin(r: Int, g: Int, b: Int): Boolean =
            r > 95 && g > 40 && b > 20 && maxOf(r, g, b) - minOf(r, g, b) > 15 && r - g > 15 && r > b
    }
}
