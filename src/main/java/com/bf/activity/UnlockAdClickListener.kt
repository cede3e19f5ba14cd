/*
 * Handles the unlock button on the edit screen: it records a statistics event and shows a reward
 * ad for the current ops. Only if the ad was watched to the end does it unlock the template, clear
 * its vip flag, hide the unlock layout and reload data.
 */
package com.bf.activity

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.camera.funfun.R
import com.frame.main.ext.getValue
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UnlockAdClickListener(private val activity: EditActivity): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        StatisticsFunc.statisticFind("", "", "", "立即解锁结果")
        activity.mViewModel.loadRewardAd(activity.mCurrentOps, activity) { isLookedEnd ->
            if (isLookedEnd) {
                ResUnlockUtil.unlockTemplate(activity.mCurrentOps)
                activity.mCurrentOps?.ops_property?.vip = false
                val unlockView = activity.findViewById<FrameLayout>(R.id.layout_unlock_young)
                unlockView.visibility = View.GONE
                // The Uri comes from the view model, or else from the activity's "extra_url"
                // value.
                val retryUri = activity.mViewModel.mUri ?: activity.getValue("extra_url", Uri.parse(""))
                if (null != retryUri) {
                    activity.loadData(retryUri!!)
                }
                activity.mViewModel.dealDialogSign(activity.mCurrentOps)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
