// Stands in for the ad glue's loader over the SceneAdSdk ad SDK (not served): every request is
// filled with a plain placeholder ad (a view showing "AD" that fills the container where one is given, closing
// itself after a few seconds), and the callbacks a filled ad runs are posted to the main looper.
// Requests before SceneAdSdk.init fail.
package com.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.xmiles.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk

object XMAdLoader {

    interface XMAdLoaderListner {
        fun onAdFailed(adLoadFailedInfo: AdLoadFailedInfo?) {}
        fun onAdSuccess() {}
        fun onAdClicked(adInfo: AdInfo?) {}
        fun onAdShown(adInfo: AdInfo?) {}
        fun onAdClose(adInfo: AdInfo?) {}
        fun onVideoComplete(adInfo: AdInfo?) {}
        fun onReward(adInfo: AdInfo?) {}
    }

    private class Ad(
        val activity: Activity?,
        val position: String,
        val tag: String?,
        val container: ViewGroup?,
        val simple: SimpleAdListener?,
        val listener: XMAdLoaderListner?,
        val factory: INativeAdRenderFactory?
    ) {
        var view: View? = null
        val info get() = AdInfo(position, tag)
    }

    private val main = Handler(Looper.getMainLooper())
    private val ads = LinkedHashMap<String, Ad>()

    private fun key(position: String, tag: String?) = if (tag == null) position else "$position#$tag"

    fun load(activity: Activity?, position: String, listener: SimpleAdListener?) =
        request(Ad(activity, position, null, null, listener, null, null))

    fun load(activity: Activity?, position: String, container: ViewGroup?, listener: SimpleAdListener?) =
        request(Ad(activity, position, null, container, listener, null, null))

    fun load(activity: Activity?, position: String, container: ViewGroup?, listener: XMAdLoaderListner?) =
        request(Ad(activity, position, null, container, null, listener, null))

    fun load(activity: Activity?, position: String, tag: String?, container: ViewGroup?, listener: SimpleAdListener?) =
        request(Ad(activity, position, tag, container, listener, null, null))

    fun load(activity: Activity?, position: String, tag: String?, container: ViewGroup?, listener: XMAdLoaderListner?) =
        request(Ad(activity, position, tag, container, null, listener, null))

    fun load(
        activity: Activity?, position: String, tag: String?, container: ViewGroup?,
        listener: SimpleAdListener?, factory: INativeAdRenderFactory?
    ) = request(Ad(activity, position, tag, container, listener, null, factory))

    private fun request(ad: Ad) {
        if (ad.activity == null || !SceneAdSdk.hasSdkInit()) {
            val message = if (ad.activity == null) "no activity" else "sdk not initialised"
            main.post {
                ad.simple?.onAdFailed(message)
                ad.listener?.onAdFailed(AdLoadFailedInfo(ad.position, message))
            }
            return
        }
        synchronized(ads) { ads[key(ad.position, ad.tag)] = ad }
        main.post {
            ad.simple?.onAdLoaded()
            ad.listener?.onAdSuccess()
            // Callers of the XMAdLoaderListner form never call show: the loader shows it itself.
            if (ad.listener != null) show(ad.activity, ad.position, ad.tag)
        }
    }

    fun show(activity: Activity?, position: String): Boolean = show(activity, position, null)

    /** Time a placeholder shown in a container stays up before it closes. */
    const val CLOSE_AFTER = 3000L

    /**
     * Shows a loaded ad: in its container the placeholder shows for [CLOSE_AFTER] ms and closes
     * (unless destroyAd came first); without one it plays as a full-screen video that completes,
     * rewards and closes.
     */
    fun show(activity: Activity?, position: String, tag: String?): Boolean {
        val ad = synchronized(ads) { ads[key(position, tag)] } ?: return false
        main.post {
            val container = ad.container
            if (container != null) {
                val nativeAd = NativeAd<Any>(position, "AD", position, "AD")
                val factory = ad.factory
                if (factory != null) {
                    ad.view = factory.getNativeAdRender(0, container.context, container, nativeAd).adContainer
                } else {
                    ad.view = TextView(container.context).apply {
                        text = "AD"
                        gravity = Gravity.CENTER
                        setTextColor(Color.BLACK)
                        setBackgroundColor(Color.LTGRAY)
                    }.also { container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
                }
                ad.simple?.onAdShowed()
                ad.listener?.onAdShown(ad.info)
                // Like a splash or interstitial, it counts down and closes itself.
                main.postDelayed({
                    if (synchronized(ads) { ads[key(position, tag)] } !== ad) return@postDelayed
                    ad.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    ad.simple?.onAdClosed()
                    ad.listener?.onAdClose(ad.info)
                }, CLOSE_AFTER)
            } else {
                ad.simple?.onAdShowed()
                ad.listener?.onAdShown(ad.info)
                ad.simple?.onVideoFinish()
                ad.listener?.onVideoComplete(ad.info)
                ad.simple?.onRewardFinish()
                ad.listener?.onReward(ad.info)
                ad.simple?.onAdClosed()
                ad.listener?.onAdClose(ad.info)
            }
        }
        return true
    }

    fun destroyAd(position: String) = destroyAd(position, null)

    fun destroyAd(position: String, tag: String?) {
        val ad = synchronized(ads) { ads.remove(key(position, tag)) } ?: return
        main.post { ad.view?.let { (it.parent as? ViewGroup)?.removeView(it) } }
    }

    fun destroyStartWidth(prefix: String) {
        val keys = synchronized(ads) { ads.keys.filter { it.startsWith(prefix) } }
        keys.forEach { k ->
            val ad = synchronized(ads) { ads[k] } ?: return@forEach
            destroyAd(ad.position, ad.tag)
        }
    }
}
