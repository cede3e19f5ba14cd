/*
 * Shows a dialog whose layout holds a container that XMAdLoader fills with a native ad.
 * Construction sets the layout and then starts the load. A successful load shows the ad and a
 * failed one destroys it, and cancel or dismiss destroy it too. Every call passes the same pair of
 * "20019" and this class's simple name, so load, show and destroy all address one ad.
 */
package com.bf.dialogs

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ad.XMAdLoader
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.selfad.CusNativeAdStyle
import com.camera.funfun.R
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.xmiles.sceneadsdk.adcore.ad.view.style.INativeAdRender
import com.xmiles.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory

class AdDialog(mainContext: Activity) : BaseDialog(mainContext) {
    private var mActivity: Activity? = null

    init {
        mActivity = mainContext
        // The layout must be set before initAd, because the load looks up R.id.vFrameAdBox in it.
        setContentView(R.layout.dialog_ad_view)
        initAd()
    }

    private fun initAd() {
        mActivity?.run {
            XMAdLoader.load(this, "20019", AdDialog::class.java.simpleName, this@AdDialog.findViewById(R.id.vFrameAdBox), object : SimpleAdListener() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    XMAdLoader.destroyAd("20019", AdDialog::class.java.simpleName)
                    Log.i("错误", "错误信息2：$message")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    XMAdLoader.show(this@run, "20019", this@AdDialog.javaClass.simpleName)
                }
            }, object : INativeAdRenderFactory{
                // Ignores the viewGroup it is handed and builds a CusNativeAdStyle over the
                // dialog's own ad container, then feeds it the loaded ad data.
                override fun getNativeAdRender(adSource: Int, context: Context, viewGroup: ViewGroup?, nativeAd: NativeAd<*>): INativeAdRender {
                    val style = CusNativeAdStyle(this@run, this@AdDialog.findViewById<View>(R.id.vFrameAdBox) as ViewGroup)
                    style.setNativeDate(nativeAd)
                    return style
                }
            })
        }
    }

    override fun cancel() {
        super.cancel()
        XMAdLoader.destroyAd("20019", AdDialog::class.java.simpleName)
    }

    override fun dismiss() {
        super.dismiss()
        XMAdLoader.destroyAd("20019", AdDialog::class.java.simpleName)
    }
}
