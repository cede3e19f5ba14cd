/*
 * Glide bitmap transformation that reads the source's image bytes, passes them through
 * PIEProcessor and applies the result to the bitmap Glide supplies. Cache identity rests entirely
 * on the source's key: equals, hashCode and the disk cache key all use it, so two sources with the
 * same key share cached results. Any exception inside the try block yields null instead of a
 * bitmap.
 */
package app.filter

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.prisma.ai.PIEProcessor
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

class PieFilterTransformation(private val source: ImageSource) : BitmapTransformation() {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PieFilterTransformation -> other.source.key == source.key
            else -> false
        }
    }

    override fun hashCode(): Int {
        return source.key.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(source.key.toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        // The source must be a ScreenBoundSource, because its screen width and height set the
        // shrink threshold below.
        val pieFilterSource = source as ScreenBoundSource
        return try {
            val pieProcessor = PIEProcessor()
            val inputStream = pieFilterSource.openStream()
            val outputStream = ByteArrayOutputStream()
            val bytes = ByteArray(16 * 1024)
            // Copies the whole stream in 16 KiB chunks until read returns -1.
            while (true) {
                val readCount = inputStream.read(bytes, 0, bytes.size)
                if (readCount == -1) {
                    break
                } else {
                    outputStream.write(bytes, 0, readCount)
                }
            }
            outputStream.flush()
            val imageBytes = outputStream.toByteArray()
            val filterBundle = pieProcessor.a(imageBytes, true)
            val bitmapProcess: Bitmap
            // Shrink bitmaps that come close to the screen size before filtering
            if (toTransform.width <= pieFilterSource.width * 0.9f && toTransform.height <= pieFilterSource.height * 0.9f) {
                bitmapProcess = toTransform
            } else {
                bitmapProcess = TransformationUtils.centerInside(
                    pool,
                    toTransform,
                    (toTransform.width * 0.7f).toInt(),
                    (toTransform.height * 0.7f).toInt()
                )
            }
            val bitmap = pieProcessor.a(bitmapProcess, filterBundle)
            inputStream.close()
            filterBundle.release()
            pieProcessor.a()
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
