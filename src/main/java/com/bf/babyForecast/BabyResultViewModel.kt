/*
 * Loads ads for the result screen. A reward ad runs the given callback when its reward finishes,
 * and a video ad finishes the activity when it closes.
 */
package com.bf.babyForecast

import android.app.Activity
import com.ad.XMAdLoader
import com.bf.merge.BaseViewModel
import com.bf.merge.CommonAdListener

class BabyResultViewModel : BaseViewModel() {

    //加载广告
    open fun loadAd(activity: Activity , finish: () -> Unit){
        val rewardAdId = getRewardAdId()
        XMAdLoader.load(activity, rewardAdId, object : CommonAdListener(activity,rewardAdId){
            override fun onRewardFinish() {
                finish()
            }
        })
    }

    //加载广告
    fun loadBackAd(activity: Activity) {
        val videoAdId = getVideoAdId()
        XMAdLoader.load(activity, videoAdId, object : CommonAdListener(activity,videoAdId,2){
            override fun onAdClosed() {
                // The base listener handles the close before the screen is finished.
                super.onAdClosed()
                activity.finish()
            }
        })
    }
}
