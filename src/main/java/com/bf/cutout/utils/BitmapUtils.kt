/*
 * Bitmap helpers on a stateless singleton, each exposed to Java as a static method. They mirror a
 * bitmap, pick a power-of-two decode sample size, recycle only live bitmaps, and trim odd
 * dimensions to even ones.
 */
package com.bf.cutout.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

object BitmapUtils {

    @JvmStatic
    fun createFlippedBitmap(source: Bitmap, xFlip: Boolean, yFlip: Boolean): Bitmap {
        val matrix = Matrix()
        // Scaling by -1 about the center mirrors the image in place, so the result keeps the
        // source's width and height.
        matrix.postScale(if (xFlip) -1f else 1f, if (yFlip) -1f else 1f, source.width / 2f, source.height / 2f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Expects options filled by a bounds-only decode. Example: 4000x3000 requested at 1000x1000
     * halves to 2000x1500, so the size doubles to 2, then 1500/2=750 falls short and 2 is
     * returned.
     */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Double the sample size while both halved dimensions still reach the requested size
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @JvmStatic
    fun recycle(bitmap: Bitmap?) {
        if (bitmap != null && bitmap.isRecycled.not()) {
            bitmap.recycle()
        }
    }

    /** Crops the bitmap to an even width and height. */
    @JvmStatic
    fun resizeImage(bitmap: Bitmap?): Bitmap? {
        if(bitmap == null) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        if (width % 2 != 0 || height % 2 != 0) {
            // Example: 101x200 becomes 100x200 by dropping the last column; a bitmap already even
            // in both sides is returned as the same instance.
            return Bitmap.createBitmap(bitmap,0,0,width - width % 2 ,height - height % 2)
        }
        return bitmap
    }
}
