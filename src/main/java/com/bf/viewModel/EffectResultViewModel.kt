package com.bf.viewModel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ad.AdLoadFailedInfo
import com.ad.XMAdLoader
import com.bf.utils.FileUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastShortInCenter
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.viewModel.BaseViewModel
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener
import java.io.File

/**
 * View model of the effect result screen: banner, the ad before saving, saving to the album.
 */
class EffectResultViewModel : BaseViewModel() {

    fun loadBottomBanner(activity: Activity, viewGroup: ViewGroup) {
        // No banner for VIP users or in check mode.
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) {
            return
        }
        XMAdLoader.load(activity, "20001", null, viewGroup, object : XMAdLoader.XMAdLoaderListner {
            override fun onAdFailed(adLoadFailedInfo: AdLoadFailedInfo?) {
                XMAdLoader.destroyAd("20001")
            }

            override fun onAdSuccess() {
                XMAdLoader.show(activity, "20001")
            }
        })
    }

    /**
     * Shows the save ad in [viewGroup] before saving (none for VIP users or in check mode);
     * [onAdFinish] runs once, when the ad is up, closed or failed.
     */
    fun loadSaveAd(activity: Activity, viewGroup: ViewGroup, onAdFinish: () -> Unit) {
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) {
            onAdFinish()
            return
        }
        val positionAd = "2320"
        var finished = false
        val finish = {
            if (!finished) {
                finished = true
                onAdFinish()
            }
        }
        XMAdLoader.load(activity, positionAd, viewGroup, object : SimpleAdListener() {
            override fun onAdLoaded() {
                viewGroup.visibility = View.VISIBLE
                XMAdLoader.show(activity, positionAd)
            }

            override fun onAdShowed() = finish()

            override fun onAdClosed() {
                XMAdLoader.destroyAd(positionAd)
                finish()
            }

            override fun onAdFailed(msg: String?) {
                XMAdLoader.destroyAd(positionAd)
                finish()
            }
        })
    }

    /** Puts the file in the album, tells the user whether it worked and returns that. */
    fun save(activity: Activity, file: File): Boolean {
        val saved = FileUtil.insertAlbumOLD(activity, file)
        if (saved) {
            activity.toastShortInCenter(activity.getString(R.string.bfSaved))
        } else {
            activity.toastShortInCenter(activity.getString(R.string.picture_save_error))
        }
        return saved
    }

    override fun onCleared() {
        super.onCleared()
        XMAdLoader.destroyAd("20001")
    }
}
