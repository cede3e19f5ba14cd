/*
 * Wraps XMAdLoader for the result screens. loadAd loads the reward ad id and calls finish only
 * from onRewardFinish. loadBackAd loads the video ad id and closes the given activity once the ad
 * is closed.
 */
package com.bf.beautyCompetition

import android.app.Activity
import com.ad.XMAdLoader
import com.bf.merge.BaseViewModel
import com.bf.merge.CommonAdListener

class BeautyResultViewModel : BaseViewModel() {

    fun loadAd(
        activity: Activity,
        finish: () -> Unit,
    ) {
        val adId = getRewardAdId()
        XMAdLoader.load(activity, adId, object : CommonAdListener(activity, adId) {
            override fun onRewardFinish() {
                finish()
            }
        })
    }

    fun loadBackAd(activity: Activity) {
        val adId = getVideoAdId()
        XMAdLoader.load(activity, adId, object : CommonAdListener(activity, adId, 2) {
            override fun onAdClosed() {
                // The base listener's close handling runs before the activity is finished.
                super.onAdClosed()
                activity.finish()
            }
        })
    }
}
