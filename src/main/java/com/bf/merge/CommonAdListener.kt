package com.bf.merge

import android.app.Activity
import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.bf.utils.L

/**
 * Shows the ad at [adId] once it loads (unless the load took too long) and releases it when it
 * closes or fails. [type] 1 is a reward ad, 2 a full-screen video.
 */
open class CommonAdListener(activity: Activity, private val adId: String, type: Int = 1) :
    SimpleAdListenerProxy(activity, type) {

    override fun onAdLoaded() {
        super.onAdLoaded()
        if (isOverTimed || activity.isFinishing) return
        XMAdLoader.show(activity, adId)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        L.d("CommonAdListener", "$adId failed: $msg")
        XMAdLoader.destroyAd(adId)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        XMAdLoader.destroyAd(adId)
    }
}
