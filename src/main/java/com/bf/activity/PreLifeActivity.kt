/*
 * Runs a flow that begins when the start button is tapped: the view model is asked to load a
 * reward video ad, and its callback calls startUpload. startUpload opens a photo selector and
 * passes the chosen photo's URI to the view model's face check, showing a loading dialog
 * meanwhile. On success, the extras written by start are forwarded with the URI to
 * PreLifeResultActivity and this activity finishes. On failure, a toast is shown and the selector
 * reopens.
 */
package com.bf.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.viewModels
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.ext.openPhotoSelector
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.viewModel.PreLifeViewModel
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityPreLifeBinding
import java.io.File

class PreLifeActivity : BaseActivity<ActivityPreLifeBinding>() {

    companion object {
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_REWARD = "extra_reward"
        const val EXTRA_OTHER = "extra_other"

        /**
         * A null context launches nothing, and a null mountId is stored as an empty string,
         * matching the default that startUpload reads back.
         */
        fun start(context: Context?, data: Ops, isReward: Boolean = false, mountId: String? = "") {
            context?.sendToActivity(PreLifeActivity::class.java)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_REWARD, isReward)
                ?.put(EXTRA_OTHER, mountId ?: "")
                ?.go()
        }
    }

    private val mViewModel: PreLifeViewModel by viewModels()

    override fun initListener() {
        viewBinding.vImageBtnStart.setOnClickListener(ViewClickCallback {
            mViewModel.loadRewardVideoAd("2034", this) {
                startUpload()
            }
        })
    }

    override fun initView() {
        if (SdkUtil.isCheckOpen()) {
            viewBinding.vImageBtnStart.setImageResource(R.mipmap.funfun_pre_life_start_btn)
        } else {
            viewBinding.vImageBtnStart.setImageResource(R.mipmap.funfun_pre_life_start_two)
        }
        // The scan view cycles through these three preview images.
        viewBinding.vScan.startAnimation(
            listOf(
                R.mipmap.funfun_pre_image_1,
                R.mipmap.funfun_pre_image_2,
                R.mipmap.funfun_pre_image_3
            )
        )
    }

    override fun initAdapter() {
    }

    fun startUpload() {
        StatisticsFunc.statisticCamera("进入相册", StatisticUtil.getFuncName(26), "", "")
        openPhotoSelector {
            // An empty selection ends the flow silently, with no retry.
            if (it.isNotEmpty()) {
                StatisticsFunc.statisticCamera("选择图片成功", StatisticUtil.getFuncName(26), "", "")
                // From Android 10 (Q) the selector's path is parsed as a URI string; below it, it
                // is wrapped as a file URI. A missing path becomes an empty string.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri.parse(it[0]?.path ?: "")
                } else {
                    Uri.fromFile(File(it[0]?.path ?: ""))
                }
                mViewModel.showLoadingDialog(this)
                mViewModel.startCheckFace(this, uri) {
                    // The dialog is hidden before either branch.
                    mViewModel.hideLoadingDialog()
                    if (it) {
                        // If an extra is absent, an empty Ops, false or an empty string is
                        // forwarded.
                        PreLifeResultActivity.start(this,
                            getValue(EXTRA_DATA, Ops()),
                            uri,
                            getValue(EXTRA_REWARD, false),
                            getValue(EXTRA_OTHER, ""))
                        finish()
                    } else {
                        toastInCenter(this, getString(R.string.funfunFaceError))
                        // This reopens the selector with no retry limit.
                        startUpload()
                    }
                }
            }
        }
    }
}
