/*
 * Finds the face region in a bitmap, crops it and scales it to the view's width, then fetches the
 * image at url at the same pixel size and passes both bitmaps to the view. Every outcome is
 * reported through resultCallback by way of postOnUiThread: false when no face is found or the
 * fetch throws, true after setImageBitmap runs.
 */
package com.bf.merge

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bumptech.glide.Glide

/**
 * 在后台检测图片中的人脸区域并按View宽度缩放裁剪，再加载url对应的动物图片，一起设置到AnimalFaceView中，结果通过resultCallback回调
 */
fun AnimalFaceView.load(bitmap: Bitmap, url: String, resultCallback: (Boolean) -> Unit) {

    postOnBackGround {
        FaceUtil.getFaceRect(bitmap) { it: RectF? ->
            if (it == null) {
                postOnUiThread {
                    resultCallback.invoke(false)
                }
            } else {
                // One factor scales both axes, so the aspect ratio is kept: a 180-wide face rect
                // on a 540-wide view gives 3, and the crop comes out 540 wide.
                val scaleX = width / it.width()
                val matrix = Matrix()
                matrix.postScale(scaleX, scaleX)
                val faceBitmap = Bitmap.createBitmap(bitmap, it.left.toInt(), it.top.toInt(), it.width().toInt(), it.height().toInt(), matrix, false)
                try {
                    // Requests the image at exactly the crop's size so that the two bitmaps match;
                    // get() blocks until the load ends and throws on failure, which falls into the
                    // catch below.
                    val animalBitmap =
                            Glide.with(this@load)
                                    .asBitmap()
                                    .load(url)
                                    .into(faceBitmap.width, faceBitmap.height)
                                    .get()
                    postOnUiThread {
                        setImageBitmap(faceBitmap, animalBitmap)
                        resultCallback.invoke(true)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A failed fetch still reports false, so the caller is always answered.
                    postOnUiThread {
                        resultCallback.invoke(false)
                    }
                }
            }
        }
    }
}
