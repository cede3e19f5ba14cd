/*
 * Shows a result screen for a selected index and image list. startActivity sends both as extras,
 * and initData reads them back with defaults of an empty list and 0 and hands them to the view
 * model's setCrownIcon. initData also asks the view model to load a banner ad into the ad frame.
 * The check button records a statistic, opens BeautyActivity and closes this screen.
 */
package com.bf.beautyCompetition

import android.app.Activity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.bf.callback.ViewClickCallback
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.viewModel.BeautyResultViewModel
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityBeautyNewBinding

class BeautyNewResultActivity : BaseActivity<ActivityBeautyNewBinding>() {

    companion object {
        const val EXTRA_SELECT = "extra_select"
        const val EXTRA_LIST = "extra_list"

        /**
         * The keys here must match the ones read in initData; a missing extra falls back to the
         * defaults given there.
         */
        fun startActivity(activity: Activity, selectIndex: Int, imageList: List<Int>) {
            activity.sendToActivity(BeautyNewResultActivity::class.java)
                .put(EXTRA_SELECT, selectIndex)
                .put(EXTRA_LIST, imageList)
                .go()
        }
    }

    private val mViewModel: BeautyResultViewModel by viewModels()

    override fun initView() {
    }

    override fun initData() {
        viewBinding.vFrameAdBox.let {
            mViewModel.loadBannerAd("2282", it, this)
        }

        mViewModel.setCrownIcon(
            getValue(EXTRA_LIST, ArrayList<Int>()),
            getValue(EXTRA_SELECT, 0)
        )
    }

    override fun initListener() {
        // Calling finish after starting BeautyActivity removes this screen from the back stack, so
        // going back from BeautyActivity does not return here.
        viewBinding.vTvCheckBtn.setOnClickListener(ViewClickCallback({
            StatisticsFunc.statisticCamera("点击", StatisticUtil.getFuncName(12), "", "")
            BeautyActivity.start(this, false)
            finish()
        }))
    }

    override fun initAdapter() {
    }

    override fun viewModelSetting(): ViewModel? {
        return mViewModel
    }
}
