// Stands in for the face SDK's TFLite landmark model (no model file, and no TFLite runtime on this
// host): for each 96x96 face crop its interpreter places the 102 points on the ellipse around the
// crop's skin-coloured pixels, normalised to the crop (x, y pairs).
package app.facesdk.tensor

import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.cos
import kotlin.math.sin

class LandmarkModel(context: Context) {
    @JvmField
    val interpreter = Interpreter()

    class Interpreter {
        private var faces = 1

        fun resizeInput(index: Int, shape: IntArray) {
            faces = shape[0]
        }

        /** input: faces x 96 x 96 x 3 floats in 0..1; output: faces x 204 floats. */
        fun run(input: Any, output: Any) {
            val crops = (input as ByteBuffer).duplicate().order(ByteOrder.nativeOrder())
            val out = (output as ByteBuffer).duplicate().order(ByteOrder.nativeOrder())
            crops.rewind()
            out.rewind()
            for (f in 0 until faces) {
                var minX = CROP; var minY = CROP; var maxX = -1; var maxY = -1
                for (y in 0 until CROP) for (x in 0 until CROP) {
                    val r = (crops.float * 255).toInt()
                    val g = (crops.float * 255).toInt()
                    val b = (crops.float * 255).toInt()
                    if (DetectionModel.isSkin(r, g, b)) {
                        if (x < minX) minX = x; if (x > maxX) maxX = x
                        if (y < minY) minY = y; if (y > maxY) maxY = y
                    }
                }
                if (maxX < 0) { minX = 0; minY = 0; maxX = CROP - 1; maxY = CROP - 1 }
                val cx = (minX + maxX + 1) / 2f / CROP
                val cy = (minY + maxY + 1) / 2f / CROP
                val rx = (maxX + 1 - minX) / 2f / CROP
                val ry = (maxY + 1 - minY) / 2f / CROP
                for (p in 0 until POINTS) {
                    val a = 2 * Math.PI * p / POINTS
                    out.putFloat(cx + rx * cos(a).toFloat())
                    out.putFloat(cy + ry * sin(a).toFloat())
                }
            }
        }
    }

    companion object {
        const val CROP = 96
        const val POINTS = 102
    }
}
