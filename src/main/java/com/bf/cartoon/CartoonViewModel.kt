/*
 * Loads the chosen image on a background thread, encodes it as Base64 and sends it to NetManager
 * for cartoon conversion. The encoded image is kept in the view model, so requestData can send it
 * again for a retry without reloading the file.
 */
package com.bf.cartoon

import android.graphics.Bitmap
import android.net.Uri
import com.bf.MhCameraApp
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.merge.BaseViewModel
import com.bf.net.NetManager
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils

class CartoonViewModel : BaseViewModel() {
    /**
     * Set only by requestCartoon; while it stays null, requestData reports failure.
     */
    private var mImgBase64: String? = null
    fun requestCartoon(
        uri: Uri?,
        dealOriginBitmapCallback: (Bitmap?) -> Unit,
        resultCallback: (Boolean, Bitmap?) -> Unit
    ) {
        // A null Uri fails at once on the caller's thread, without starting background work.
        uri?.apply {
            BfThreadPoolMgr.runOnBackGround(0L) {
                val originBitmap = ImageUtil.loadImageFromUri(MhCameraApp.application, this)
                // Called before encoding, so the screen can show the original while the request is
                // running.
                dealOriginBitmapCallback.invoke(originBitmap)
                mImgBase64 = KtUtils.bitmapToBase64(originBitmap)
                requestData(resultCallback)
            }
        } ?: resultCallback.invoke(false, null)
    }

    fun requestData(resultCallback: (Boolean, Bitmap?) -> Unit) {
        val imgBase64 = mImgBase64
        if (imgBase64 == null) {
            resultCallback.invoke(false, null)
        } else {
            // Prefers the converted image; if only the original comes back, the call still counts
            // as a success and shows the original; if both are null, it fails.
            val callback: (String?, String?) -> Unit = { originBase64, newBase64 ->
                if (newBase64 != null) {
                    resultCallback.invoke(
                        true,
                        KtUtils.base64ToBitmap(newBase64)
                    )
                } else if (originBase64 != null) {
                    resultCallback.invoke(true, KtUtils.base64ToBitmap(originBase64))
                } else {
                    resultCallback.invoke(false, null)
                }
            }
            NetManager.run {
                requestCartoon("JPCartoon", imgBase64, callback)
            }
        }
    }
}
