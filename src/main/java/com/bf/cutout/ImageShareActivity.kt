/*
 * Shows a finished image from a `Uri`, with buttons to share it, save it to the album, or leave to
 * the home screen. When `SdkUtil.isCheckOpen()` is false, saving and leaving first go through a
 * rewarded video ad. `loadVideoAd` starts a 6-second timeout alongside the ad load, and whichever
 * finishes first (timeout, ad failure or ad closed) calls `afterVideoAd`. That method then routes
 * by ad position to `realSave` or `back2Home`. The `from` code passed at launch only selects the
 * statistics tags that are reported.
 */
package com.bf.cutout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ad.AdPosition
import com.ad.LogAdListener
import com.ad.XMAdLoader
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.clearSingleBackGroundRunnable
import com.bf.commonlib.util.isNetworkOk
import com.bf.commonlib.util.logD
import com.bf.commonlib.util.postOnSingleBackGroundQueue
import com.bf.commonlib.util.postOnUiThread
import com.bf.dialogs.ExitConfirmDialog
import com.bf.dialogs.NoNetworkDialog
import com.bf.home.MainActivity
import com.bf.statistics.StatisticsFunc
import com.bf.statistics.StatisticsMgr
import com.bf.utils.FileUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastShortInCenter
import com.camera.funfun.R
import kotlinx.android.synthetic.main.bf_activity_cut_done.*
import java.io.File

class ImageShareActivity : BFBaseActivity() {

    companion object {
        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_FROM = "extra_from"

        /**
         * Does nothing when either the context or the `Uri` is null.
         */
        fun start(context: Context?, fileUri: Uri?, from: Int) {
            if (context != null && fileUri != null) {
                val intent = Intent(context, ImageShareActivity::class.java)
                intent.putExtra(EXTRA_URI, fileUri)
                intent.putExtra(EXTRA_FROM, from)
                context.startActivity(intent)
            }
        }
    }

    private var bmUri: Uri? = null
    private var from = 0
    /**
     * Set by `realSave`. Once it is true, the close button goes straight home with no dialog and
     * no ad.
     */
    var mIsSaved: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_cut_done)
        btn_back.setOnClickListener { finish() }
        bmUri = intent.getParcelableExtra(EXTRA_URI)
        from = intent.getIntExtra(EXTRA_FROM, 0)
        image.setImageURI(bmUri)
        tv_loading_tips.visibility = View.INVISIBLE

        // This listener replaces the one set above, so the back button also reports exit
        // statistics.
        btn_back.setOnClickListener {
            statisticsExit(from)
            finish()
        }
        btn_share.setOnClickListener {
            bmUri?.let {
                val file = File(it.path)
                // Shares the file at the `Uri`'s path with a JPEG MIME type.
                FileUtil.share(this, file, "image/jpeg")
            }
            statisticsShare(from)
        }
        btn_save.setOnClickListener {
            if (SdkUtil.isCheckOpen()) {
                realSave()
            } else {
                if (!isNetworkOk()) { //弹框提示无网络
                    NoNetworkDialog(this).show()
                } else {
                    startCenterProgressView()

                    // Tagging the ad with the save position makes `afterVideoAd` finish with
                    // `realSave`.
                    loadVideoAd("1436", AdPosition.AD_POS_IMAGE_SAVE.value)
                }
            }
        }
        btn_close.setOnClickListener {
            if (mIsSaved) {
                back2Home()
                logD("saveImage", "图片已保存，直接退出到首页")
                return@setOnClickListener
            }
            val dialog = ExitConfirmDialog(this)
            dialog.setListen(object : ExitConfirmDialog.ConfirmDialogListener {
                override fun onOk() {
                    dialog.dismiss()
                    if (SdkUtil.isCheckOpen()) {
                        back2Home()
                    } else {
                        // The exit position makes `afterVideoAd` finish with `back2Home` after the
                        // ad.
                        loadVideoAd("1436", AdPosition.AD_POS_IMAGE_EXIT.value)
                    }
                }

                override fun onQuit() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }


    /**
     * Set when the timer fires before the ad loads. `afterVideoAd` has then already run, so
     * `onAdLoaded` checks this flag and does not show a late ad.
     */
    var mIsAdLoadingTimeout = false
    private var mCurTimeoutRunnable: Runnable? = null
    /**
     * Cancels any pending timeout and clears the reference. `loadVideoAd` calls it first, so an
     * earlier request's timer cannot fire into a new one.
     */
    private fun clearTimeoutTimer() {
        if (null != mCurTimeoutRunnable) {
            clearSingleBackGroundRunnable(mCurTimeoutRunnable!!)
        }

        mCurTimeoutRunnable = null
    }

    fun loadVideoAd(positionAd: String, position: Int) {
        clearTimeoutTimer()
        // Reset for each request so that a timeout from an earlier load does not suppress this ad.
        mIsAdLoadingTimeout = false
        //6秒内广告未加载完成则按超时处理
        mCurTimeoutRunnable = postOnSingleBackGroundQueue(6000L, Runnable {
            logD("saveImage", "保存广告加载超时回调")
            mIsAdLoadingTimeout = true
            postOnUiThread { afterVideoAd(position) }
        })
        //这里也有可能超时后才回调以下广告加载
        XMAdLoader.load(this, positionAd, null, object : LogAdListener(false) {

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The progress view is hidden as soon as loading ends, whether or not the ad is
                // then shown.
                onAdLoadingFinished()
                if (mIsAdLoadingTimeout) {
                    logD("saveImage", "保存广告加载超时,不展示广告")
                    return
                }
                // Cancelling the timer stops it from running `afterVideoAd` while the ad is on
                // screen. The follow-up action then comes from `onAdClosed`.
                clearTimeoutTimer()
                logD("saveImage", "保存广告加载成功，清除超时回调！")
                XMAdLoader.show(this@ImageShareActivity, positionAd)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // After the user closes the ad, it is destroyed and the pending save or exit
                // continues.
                XMAdLoader.destroyAd(positionAd)
                stopCenterProgressView()
                afterVideoAd(position)
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                clearTimeoutTimer()
                // A failure after the timeout has fired finds afterVideoAd already run.
                if (mIsAdLoadingTimeout) return
                afterVideoAd(position)
            }
        })
    }

    override fun onDestroy() {
        clearTimeoutTimer()
        super.onDestroy()
    }

    private fun onAdLoadingFinished() {
        stopCenterProgressView()
    }

    /**
     * Any position other than exit or save only hides the progress view.
     */
    fun afterVideoAd(position: Int) {
        onAdLoadingFinished()
        if (position == AdPosition.AD_POS_IMAGE_EXIT.value) { //退出回首页
            back2Home()
        } else if (position == AdPosition.AD_POS_IMAGE_SAVE.value) { //保存
            realSave()
        }
    }


    /**
     * The save button is greyed out and made unclickable whether the album insert succeeds or
     * fails. Only the toast text differs between the two outcomes.
     */
    private fun realSave() {
        bmUri?.let {
            val file = File(it.path)
            if (FileUtil.insertAlbumOLD(this, file)) {
                toastShortInCenter(this, "已保存到相册")
            } else {
                toastShortInCenter(this, "保存失败")
            }

            btn_save.text = "已保存"
            btn_save.alpha = 0.6f
            btn_save .isClickable = false
            btn_save.setTextColor(Color.parseColor("#a0a0a0"))
        }

        mIsSaved = true

        statisticsSave(from)
    }

    fun back2Home() {
        val intent = Intent(this, MainActivity::class.java)
        // With `CLEAR_TOP`, if `MainActivity` is already in the task, the activities above it,
        // including this one, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun statisticsExit(from: Int) {
        // Maps the launch code to a tag. For example, `from` = 4 gives `"koutu_moban_save"`, and
        // any unlisted code gives an empty string. Exits are reported with the save tags.
        val tag = when (from) {
            1 -> "old_save"
            2 -> "young"
            3 -> "meiyan_moban_save"
            4 -> "koutu_moban_save"
            5 -> "xingzhuang_save"
            6 -> "quwei_save"
                  18-> "bianji_save"
            else -> ""
        }
        StatisticsFunc.statisticCamera("右上角关闭", tag, "", "")
    }

    private fun statisticsSave(from: Int) {
        val save = when (from) {
            1 -> "old_save"
            2 -> "young"
            3 -> "meiyan_moban_save"
            4 -> "koutu_moban_save"
           18-> "bianji_save"
            5 -> "xingzhuang_save"
            6 -> "quwei_save"
            else -> ""
        }
        // Each save is reported twice: as a tracked tag and as a camera statistic labelled as
        // saved to local storage.
        StatisticsMgr.track(save)
        StatisticsFunc.statisticCamera("保存到本地", save, "", "")
    }

    private fun statisticsShare(from: Int) {
        // Mirrors the save mapping with share tags, except that code 2 reports `"young"` in both.
        val share = when (from) {
            1 -> "old_share"
            2 -> "young"
            3 -> "meiyan_moban_share"
            4 -> "koutu_moban_share"
            18-> "bianji_share"
            5 -> "xingzhuang_share"
            6 -> "quwei_share"
            else -> ""
        }
        StatisticsMgr.track(share)
        StatisticsFunc.statisticCamera("分享", share, "", "")
    }


    private fun startCenterProgressView() {
        progress_bar.visibility = View.VISIBLE
        tv_loading_tips.visibility = View.VISIBLE
        progress_bar.start()
    }

    private fun stopCenterProgressView() {
        progress_bar.visibility = View.GONE
        tv_loading_tips.visibility = View.INVISIBLE
        progress_bar.stop()
    }
}
