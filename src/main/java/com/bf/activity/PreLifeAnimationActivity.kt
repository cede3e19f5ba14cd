/*
 * Shows an animated preview for one of three photo functions and decides whether the user must
 * watch a reward video before continuing. initView reads the Ops extra, forces its action and
 * sub-ops id from ConfigHandle.isTargetFunction (13, then 8, else the default), and picks the
 * frames, subtitle and tip to match. initData then asks PreLifeViewModel whether unlocking is
 * needed and stores the answer in mNeedAd, which the start button reads. Every exit path calls go,
 * which hands isReward to ConfigHandle.dealAction and closes the page, and each action is logged
 * with StatisticsFunc under the same three-way function check.
 */
package com.bf.activity

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.callback.ViewClickCallback
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.SdkUtil
import com.bf.viewModel.PreLifeViewModel
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityPreLifeAnimationBinding

/**
 * 前世预测-动画预览页
 */
class PreLifeAnimationActivity : BaseActivity<ActivityPreLifeAnimationBinding>() {
    /**
     * Supplies the loading dialog, the unlock check, the reward video and the unlock call used
     * below.
     */
    private val mViewModel: PreLifeViewModel by viewModels()
    /**
     * Filled from EXTRA_DATA in initView, then changed there before ConfigHandle and initData read
     * it.
     */
    private var mData: Ops? = null
    private var mConfigHandle: ConfigHandle? = null

    companion object {
        /**
         * Intent keys written by start; only EXTRA_DATA is read back in this class.
         */
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_REWARD = "extra_reward"
        const val EXTRA_OTHER = "extra_other"

        /**
         * With a null context nothing is launched; a null mountId is sent as an empty string.
         */
        fun start(context: Context?, data: Ops, isReward: Boolean = false, mountId: String? = "") {
            context?.sendToActivity(PreLifeAnimationActivity::class.java)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_REWARD, isReward)
                ?.put(EXTRA_OTHER, mountId ?: "")
                ?.go()
        }
    }

    /**
     * Posts the delayed reveal of the try link in initData.
     */
    private val mHandle = Handler()
    /**
     * Stays true until the unlock check answers, so a tap on start before that takes the reward
     * video path.
     */
    private var mNeedAd = true
    /**
     * Passes isReward in a one-entry map to dealAction and then finishes; with no ConfigHandle it
     * only finishes.
     */
    fun go(isResard: Boolean) {
        val map = hashMapOf<String, Any>()
        map.put("isReward", isResard)
        mConfigHandle?.dealAction(this, map)
        finish()
    }

    override fun initAdapter() {
    }

    /**
     * Uses the sub-ops id that initView assigns (659, 660 or 674); without one it checks id 0.
     */
    override fun initData() {
        mViewModel.showLoadingDialog(this)
        val intValue: Int? = mData?.mount_sub_ops_id
        // A false answer means no unlock is needed: the button loses its drawables, reads as the
        // try text, and the try link and tip are hidden. A true answer keeps them and shows the
        // try link 3000 ms later.
        mViewModel.checkNeedUnlock(intValue ?: 0) {
            if (!it) {
                viewBinding.vImageBtnStart.setCompoundDrawables(null, null, null, null)
                viewBinding.vImageBtnStart.setText(getString(R.string.funfunTry))
                viewBinding.vTvTry.visibility = View.GONE
                viewBinding.vTvTip.visibility = View.INVISIBLE
            } else {
                mHandle.postDelayed({
                    viewBinding.vTvTry?.let { viewBinding.vTvTry.visibility = View.VISIBLE }
                }, 3000)
            }
            // Saved only after the check answers; the start button depends on it.
            mNeedAd = it
            mViewModel.hideLoadingDialog()
        }
    }


    override fun initListener() {
        viewBinding.vTopbar.setLeftOneImageClickListener{ onBackPressed() }
        // If no ad is needed, go(true) runs at once; otherwise a reward video plays, and only when
        // it succeeds is the unlock call made, whose result is then passed to go.
        viewBinding.vImageBtnStart.setOnClickListener(ViewClickCallback {
            if (!mNeedAd) {
                go(true)
            } else {
                mViewModel.loadRewardVideoAd("2034", this, {
                    if (it) {
                        mViewModel.unlock(mData?.mount_sub_ops_id ?: 0) {
                            go(it)
                        }

                    } else {
                        go(it)
                    }
                })
                // Logs the unlock tap under function 13, then 8, and otherwise 14, in the same
                // order initView uses.
                if (mConfigHandle?.isTargetFunction(13) == true) {
                    StatisticsFunc.statisticCamera(
                        "引导页解锁",
                        StatisticUtil.getFuncName(13),
                        "",
                        ""
                    )
                } else if (mConfigHandle?.isTargetFunction(8) == true) {
                    StatisticsFunc.statisticCamera(
                        "引导页解锁",
                        StatisticUtil.getFuncName(8),
                        "",
                        ""
                    )
                } else {
                    StatisticsFunc.statisticCamera(
                        "引导页解锁",
                        StatisticUtil.getFuncName(14),
                        "",
                        ""
                    )
                }
            }
        })
        viewBinding.vTvTry.setOnClickListener(ViewClickCallback {
            // finish() inside go does not stop this lambda, so the event below is still logged.
            go(false)
            if (mConfigHandle?.isTargetFunction(13) == true) {
                StatisticsFunc.statisticCamera(
                    "引导页试一下",
                    StatisticUtil.getFuncName(13),
                    "",
                    ""
                )
            } else if (mConfigHandle?.isTargetFunction(8) == true) {
                StatisticsFunc.statisticCamera(
                    "引导页试一下",
                    StatisticUtil.getFuncName(8),
                    "",
                    ""
                )
            } else {

                StatisticsFunc.statisticCamera(
                    "引导页试一下",
                    StatisticUtil.getFuncName(14),
                    "",
                    ""
                )
            }
        })
    }

    override fun initView() {
        // Falls back to an empty Ops when the extra is absent.
        mData = getValue(EXTRA_DATA, Ops())
        /**
         * 防止空指针
         */
        if (mData?.ops_property == null) {
            // Gives the action assignment below an object to write into.
            mData?.ops_property = OpsProperty()
        }
        // Replaces any incoming action, so dealAction always receives this route.
        mData?.ops_property?.action = "appContent://25"
        // Built after the action is set so the handle sees it.
        mConfigHandle = ConfigHandle(mData)

        // The checks run in order, so if a function matches both 13 and 8, 13 wins (id 659); 8
        // alone gives 660, and any other gives 674.
        if (mConfigHandle?.isTargetFunction(13) == true) {
            mData?.mount_sub_ops_id = 659
        } else if (mConfigHandle?.isTargetFunction(8) == true) {
            mData?.mount_sub_ops_id = 660
        } else {
            mData?.mount_sub_ops_id = 674
        }

        // Each branch loads three frames; the default branch keeps the layout's tip text.
        if (mConfigHandle?.isTargetFunction(13) == true) {
            viewBinding.vScan.startAnimation(
                arrayListOf(
                    R.mipmap.funfun_modern_animation_1,
                    R.mipmap.funfun_modern_animation_2,
                    R.mipmap.funfun_modern_animation_3
                )
            )

            viewBinding.vImageSubtitle.setImageResource(R.mipmap.funfun_pre_title)
            viewBinding.vTvTip.setText(getString(R.string.funfunModernTip))

        } else if (mConfigHandle?.isTargetFunction(8) == true) {
            viewBinding.vScan.startAnimation(
                arrayListOf(
                    R.mipmap.funfun_hair_animation_1,
                    R.mipmap.funfun_hair_animation_2,
                    R.mipmap.funfun_hair_animation_3
                )
            )

            viewBinding.vImageSubtitle.setImageResource(R.mipmap.funfun_hair_title)
            viewBinding.vTvTip.setText(getString(R.string.funfunHairTip))
        } else {
            viewBinding.vScan.startAnimation(
                arrayListOf(
                    R.mipmap.funfun_pre_life_animation_1,
                    R.mipmap.funfun_pre_life_animation_2,
                    R.mipmap.funfun_pre_life_animation_3
                )
            )
            viewBinding.vImageSubtitle.setImageResource(R.mipmap.funfun_history_title)
        }
        viewBinding.vTopbar.setLeftOneText(mData?.ops_title)

        // Only changes the button and subtitle; mNeedAd is still set later by initData.
        if (SdkUtil.isCheckOpen()) {
            viewBinding.vImageBtnStart.setCompoundDrawables(null, null, null, null)
            viewBinding.vImageBtnStart.setText(getString(R.string.funfunTry))
            viewBinding.vImageSubtitle.visibility = View.INVISIBLE
        }
    }

    /**
     * The superclass call runs first, then the back event is logged; any exception is printed and
     * ignored.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            mHandle.removeMessages(0)
            if (mConfigHandle?.isTargetFunction(13) == true) {
                StatisticsFunc.statisticCamera(
                    "引导页返回",
                    StatisticUtil.getFuncName(13),
                    "",
                    ""
                )
            } else if (mConfigHandle?.isTargetFunction(8) == true) {
                StatisticsFunc.statisticCamera(
                    "引导页返回",
                    StatisticUtil.getFuncName(8),
                    "",
                    ""
                )
            } else {

                StatisticsFunc.statisticCamera(
                    "引导页返回",
                    StatisticUtil.getFuncName(14),
                    "",
                    ""
                )
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}
