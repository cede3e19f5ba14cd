package com.bf.viewModel

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ad.XMAdLoader
import com.androidnetworking.error.ANError
import com.bf.bean.Ops
import com.bf.download.DownloadMgr
import com.bf.utils.SdkUtil
import com.bf.vip.VIPMgr
import com.frame.main.viewModel.BaseViewModel
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener

/**
 * View model of the config-driven screens: reward videos, template downloads.
 */
open class BaseConfigViewMode : BaseViewModel() {

    /** Loads the banner [adId] into [container] and shows it; none in check mode or for VIP users. */
    fun loadBannerAd(adId: String, container: FrameLayout, activity: Activity) {
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) return
        XMAdLoader.load(activity, adId, container, object : SimpleAdListener() {
            override fun onAdLoaded() {
                XMAdLoader.show(activity, adId)
            }

            override fun onAdFailed(msg: String?) {
                XMAdLoader.destroyAd(adId)
            }
        })
    }

    /**
     * Plays the reward video [adId]; the callback hears true once the video rewarded the user,
     * false when it failed or closed without a reward.
     */
    fun loadRewardVideoAd(adId: String, activity: Activity, callback: (Boolean) -> Unit) {
        showLoadingDialog(activity as? FragmentActivity)
        var rewarded = false
        XMAdLoader.load(activity, adId, object : SimpleAdListener() {
            override fun onAdLoaded() {
                hideLoadingDialog()
                XMAdLoader.show(activity, adId)
            }

            override fun onAdFailed(msg: String?) {
                hideLoadingDialog()
                XMAdLoader.destroyAd(adId)
                callback(false)
            }

            override fun onRewardFinish() {
                rewarded = true
            }

            override fun onAdClosed() {
                XMAdLoader.destroyAd(adId)
                callback(rewarded)
            }
        })
    }

    /**
     * Downloads the template's original image (a picture or a zip unpacked in place) to the app's
     * image resources; the callback hears whether it arrived.
     */
    fun downloadImage(ops: Ops?, activity: FragmentActivity, callback: (Boolean) -> Unit) {
        showLoadingDialog(activity)
        DownloadMgr.get().download(ops?.ops_property?.originalImage ?: "", object : DownloadMgr.Listener {
            override fun onDownloadComplete(data: Any) {
                hideLoadingDialog()
                callback(true)
            }

            override fun onError(anError: ANError?) {
                hideLoadingDialog()
                callback(false)
            }
        })
    }
}
