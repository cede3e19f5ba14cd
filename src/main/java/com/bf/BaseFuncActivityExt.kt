/*
 * Plays an ad before exiting or saving, and calls onAdFinish once the ad ends or fails. Both entry
 * points skip ads entirely in check mode or for VIP users and invoke the callback immediately.
 * isPlanA returns false, so both currently take the loadSplashAd path.
 */
package com.bf

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.bf.merge.CommonAdListener
import com.bf.utils.L
import com.bf.utils.SdkUtil
import com.bf.vip.VIPMgr

private const val TAG = "BaseFuncActivity"

/**
 * Same decision as loadSaveAd, plus debug logging of which loader was chosen.
 */
fun BaseFuncActivity.loadBackAd(onAdFinish: () -> Unit) {
    if (!SdkUtil.isCheckOpen() && !VIPMgr.isVip()) {
        if (isPlanA()) {
            L.d(TAG, "loadNativeAd")
            loadNativeAd(this, onAdFinish)
        } else {
            L.d(TAG, "loadSplashAd")
            loadSplashAd(this, onAdFinish)
        }
    } else {
        onAdFinish()
    }
}

/**
 * Completion is tied to close or failure only; a load that never reaches either leaves onAdFinish
 * uncalled.
 */
private fun loadNativeAd(activity: Activity, onAdFinish: () -> Unit) {
    XMAdLoader.load(
        activity, "2283",
        object : CommonAdListener (
            activity,
            "2283",
            2
        ) {
            override fun onAdClosed() {
                super.onAdClosed()
                onAdFinish()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                onAdFinish()
            }
        }
    )
}

fun BaseFuncActivity.loadSaveAd(onAdFinish: () -> Unit) {
    if (!SdkUtil.isCheckOpen() && !VIPMgr.isVip()) {
        if (isPlanA()) {
            loadNativeAd(this, onAdFinish)
        } else {
            loadSplashAd(this, onAdFinish)
        }
    } else {
        onAdFinish()
    }
}

private fun loadSplashAd(activity: Activity, onAdFinish: () -> Unit) {
    // The cast requires a BaseFuncActivity; both callers pass their own receiver, which satisfies
    // it.
    val adFrame: FrameLayout = (activity as BaseFuncActivity).adFrame
    val positionAd = "2320"
    // Guards against a second onAdFinish. For example, when onVideoFinish calls it and sets the
    // flag, a later onAdClosed only destroys the ad.
    var finishInvoked = false
    XMAdLoader.load(activity, positionAd,
        adFrame,
        object : SimpleAdListenerProxy(activity, 2) {
            override fun onAdClosed() {
                super.onAdClosed()
                XMAdLoader.destroyAd(positionAd)
                if (!finishInvoked) {
                    onAdFinish()
                }
            }

            // Failure always destroys the ad and calls onAdFinish, without checking the flag.
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                XMAdLoader.destroyAd(positionAd)
                onAdFinish()
            }

            // The frame is made visible before show so the ad has a visible container.
            override fun onAdLoaded() {
                super.onAdLoaded()
                adFrame.visibility = View.VISIBLE
                XMAdLoader.show(activity, positionAd)
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                finishInvoked = true
                onAdFinish()
            }
        }
    )
}

private fun isPlanA(): Boolean {
    return false
}
