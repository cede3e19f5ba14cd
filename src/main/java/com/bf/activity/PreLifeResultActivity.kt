/*
 * Runs the result screen for an Ops item and an image Uri passed in by start. On launch a loading
 * dialog appears, then the view model requests data for the Ops and, only inside that callback,
 * runs startChangeFace on the Uri. The inner callback hides the dialog and either shows an error
 * toast for a null bitmap or starts vAnimationView. The save button captures vClSaveBox as one
 * bitmap for the view model's save. The retry button reopens PreLifeActivity and closes this
 * screen.
 */
package com.bf.activity

import android.content.Context
import android.net.Uri
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ShotUtils
import com.bf.utils.toastInCenter
import com.bf.viewModel.PreLifeResultViewModel
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityPreLifeResultBinding

class PreLifeResultActivity : BaseActivity<ActivityPreLifeResultBinding>() {

    private val mViewMode by viewModels<PreLifeResultViewModel> ()

    companion object {
        const val EXTRA_DATA: String = "extra_data"
        const val EXTRA_REWARD: String = "extra_reward"
        const val EXTRA_URI: String = "extra_uri"
        const val EXTRA_OTHER: String = "extra_other" // 附加数据

        fun start(
            c: Context?,
            data: Ops,
            uri: Uri,
            isReward: Boolean = false,
            mountId: String? = ""
        ) {
            // Every put is chained through safe calls, so a null Context sends nothing, and a null
            // mountId is stored as an empty string.
            c?.sendToActivity(PreLifeResultActivity::class.java)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_REWARD, isReward)
                ?.put(EXTRA_URI, uri)
                ?.put(EXTRA_OTHER, mountId ?: "")
                ?.go()
        }
    }

    override fun viewModelSetting(): ViewModel? = mViewMode

    override fun initView() {

    }

    override fun initData() {
        mViewMode.showLoadingDialog(this)
        // The face change is nested in requestData's callback, so it starts only after the data
        // request reports back; the dialog from the line above stays up until the inner callback
        // runs.
        mViewMode.requestData(this, getValue(EXTRA_DATA, Ops())) {
            mViewMode.startChangeFace(this, getValue(EXTRA_URI, Uri.parse(""))) get@{ bitmap ->
                mViewMode.hideLoadingDialog()
                // The dialog is already hidden by this point, so a null bitmap leaves only the
                // toast, and the animation is skipped.
                if (bitmap == null) {
                    // 提示错误
                    toastInCenter(getString(R.string.appApplyFilterError))
                    return@get
                }

                // 开始动画
                viewBinding.vAnimationView.startAnimation()
            }
        }
    }

    override fun initListener() {
        viewBinding.vImageSave.setOnClickListener(ViewClickCallback({ v ->
            // 保存
            StatisticsFunc.statisticCamera("保存到本地", "", "", ConfigHandle(getValue(EXTRA_DATA, Ops())))

            mViewMode.showLoadingDialog(this)
            // The whole vClSaveBox container becomes one bitmap, so the saved image holds what
            // that layout currently displays.
            val cropBitmap = ShotUtils.shotMultiView(viewBinding.vClSaveBox)
            // 保存到本地
            mViewMode.save(this, cropBitmap)
        }))

        viewBinding.vImageRetry.setOnClickListener(ViewClickCallback({ v ->
            // 重新检测
            StatisticsFunc.statisticCamera("再测一次", "", "", ConfigHandle(getValue(EXTRA_DATA, Ops())))

            // Only the Ops extra is passed on, not the Uri, reward flag or other extra, and finish
            // removes this screen from the back stack.
            PreLifeActivity.start(this, getValue(EXTRA_DATA, Ops()))
            finish()
        }))
    }

    override fun initAdapter() {

    }

    override fun onResume() {
        super.onResume()
    }
}
