package com.bf.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.ad.XMAdLoader
import com.bf.base.BFBaseActivity
import com.bf.common.constants.AdConstants
import com.bf.utils.ActionUtil
import com.bf.utils.SdkUtil
import com.galvovia.camera.R
import com.galvovia.camera.databinding.ActivityLoadingBinding
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener

/**
 * The launcher: logo and progress, the splash ad (not in check mode), then the main screen.
 */
open class LoadingActivity : BFBaseActivity() {

    protected lateinit var binding: ActivityLoadingBinding
    private var mLeft = false
    private var mProgressDone = false
    private var mAdShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vTvName.setText(R.string.app_name)
        binding.progressBar.max = 100
        ValueAnimator.ofInt(0, 100).setDuration(PROGRESS_TIME).apply {
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mProgressDone = true
                    if (!mAdShowing) next()
                }
            })
            start()
        }
        if (!SdkUtil.isCheckOpen()) loadSplashAd()
    }

    /** The ad fills the splash container over the logo; the next screen follows when it closes. */
    private fun loadSplashAd() {
        XMAdLoader.load(this, AdConstants.AD_POS_LOADING, binding.splashAdContainer, object : SimpleAdListener() {
            override fun onAdLoaded() {
                if (mLeft) return
                mAdShowing = XMAdLoader.show(this@LoadingActivity, AdConstants.AD_POS_LOADING)
                if (mAdShowing) {
                    binding.logoContainer.visibility = View.GONE
                    binding.progressContainer.visibility = View.GONE
                    // A splash ad counts down and closes itself; past that time the screen goes on.
                    binding.root.postDelayed({ next() }, SPLASH_TIME)
                }
            }

            override fun onAdFailed(msg: String?) {
                mAdShowing = false
                if (mProgressDone) next()
            }

            override fun onAdClosed() {
                next()
            }
        })
    }

    /** Runs once: the cold start opens the main screen, the hot start goes back where it was. */
    protected open fun onSplashDone() {
        ActionUtil.toMainActivity(this, intent.getBooleanExtra("intentIsNotification", false))
    }

    private fun next() {
        if (mLeft) return
        mLeft = true
        XMAdLoader.destroyAd(AdConstants.AD_POS_LOADING)
        onSplashDone()
        finish()
    }

    companion object {
        const val PROGRESS_TIME = 1500L
        const val SPLASH_TIME = 5000L
    }
}
