/*
 * Previews the image behind the Uri extra and, when the start button is pressed, asks the view
 * model to load a reward video ad with the id "2034". The ad callback forwards all four extras
 * unchanged to PreLifeResultActivity and then closes this screen, so this screen acts as a gate
 * between picking an image and seeing the result.
 */
package com.bf.activity

import android.content.Context
import android.net.Uri
import androidx.activity.viewModels
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.viewModel.PreLifeUploadViewModel
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ActivityPreLifeUnloadBinding

class PreLifeUnloadActivity : BaseActivity<ActivityPreLifeUnloadBinding>() {

    private val mViewMode by viewModels<PreLifeUploadViewModel> ()

    companion object {
        const val EXTRA_DATA: String = "extra_data"
        const val EXTRA_REWARD: String = "extra_reward"
        const val EXTRA_URI: String = "extra_uri"
        const val EXTRA_OTHER: String = "extra_other" // 附加数据

        fun start(c: Context?, data: Ops, uri: Uri, isReward: Boolean = false, mountId: String? = "") {
            // Uses the same chain as the result screen: a null Context sends nothing, and a null
            // mountId becomes an empty string.
            c?.sendToActivity(PreLifeUnloadActivity::class.java)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_REWARD, isReward)
                ?.put(EXTRA_URI, uri)
                ?.put(EXTRA_OTHER, mountId ?: "")
                ?.go()
        }
    }

    override fun initView() {
        // If the extra is missing, an empty Uri is used as the fallback and is handed to the image
        // loader as it is.
        val uri = getValue(EXTRA_URI, Uri.parse(""))
        ImageLoaderUtils.imageLoader(this, uri, viewBinding.vImageContent)
    }

    override fun initListener() {
        viewBinding.vImageBtnStart.setOnClickListener(ViewClickCallback({ v ->
            // 看广告
            mViewMode.loadRewardVideoAd("2034", this) {
                // 去结果页
                PreLifeResultActivity.start(this, getValue(EXTRA_DATA, Ops()), getValue(EXTRA_URI, Uri.parse("")), getValue(EXTRA_REWARD, false), getValue(EXTRA_OTHER, ""))
                // finish runs only inside the ad callback, so this screen stays open if that
                // callback never fires.
                finish()
            }
        }))
    }

    override fun initAdapter() {

    }
}
