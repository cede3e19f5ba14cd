/*
 * Decodes a picture from a URI on a background thread, encodes it as base64 and sends it to
 * NetManager with "ConvertPhoto", decoding the returned base64 into a bitmap. The encoded image
 * stays in mImgBase64, so requestData can resend it for a retry.
 */
package com.bf.fix

import android.graphics.Bitmap
import android.net.Uri
import com.bf.MhCameraApp
import com.bf.commonlib.util.thread.BfThreadPoolMgr
import com.bf.merge.BaseViewModel
import com.bf.net.NetManager
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils

class FixViewModel : BaseViewModel() {
    /**
     * Null until requestCartoon has encoded an image; while null, requestData fails at once.
     */
    private var mImgBase64: String? = null



    fun requestCartoon(
        uri: Uri?,
        dealOriginBitmapCallback: (Bitmap?) -> Unit,
        resultCallback: (Boolean, Bitmap?) -> Unit,
    ) {
        if (uri != null) {
            BfThreadPoolMgr.runOnBackGround(0) {
                val bitmap = ImageUtil.loadImageFromUri(MhCameraApp.application, uri)
                // The original is handed over before encoding so the caller can show it early.
                dealOriginBitmapCallback.invoke(bitmap)
                mImgBase64 = KtUtils.bitmapToBase64(bitmap)
                requestData(resultCallback)
            }
        } else {
            // With no URI, failure is reported at once on the caller's thread.
            resultCallback.invoke(false, null)
        }

    }

    fun requestData(resultCallback: (Boolean, Bitmap?) -> Unit) {
        if (mImgBase64 != null) {
            NetManager.requestCartoon("ConvertPhoto", mImgBase64!!) { msg, data ->
                if (data != null) {
                    val bitmap = KtUtils.base64ToBitmap(data)
                    resultCallback.invoke(true, bitmap)
                }else{
                    resultCallback.invoke(false, null)
                }
            }
        } else {
            resultCallback.invoke(false, null)
        }
    }


}
