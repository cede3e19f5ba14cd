/*
 * Shows a first-run guide dialog. Its OK button either opens app content directly or plays an ad
 * first and then reports back through the constructor callback. initData fills the banner and,
 * when SdkUtil.isCheckOpen() is false, loads an embedded ad into the card. onDismiss logs the
 * close event and destroys that embedded ad, so each load in initData is paired with a destroy.
 * The `type` value picks the banner asset, the content sent to ConfigHandle and the ad key used on
 * the OK path.
 */
package com.bf.dialogs

import android.content.DialogInterface
import android.view.View

import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.bf.bean.ConfigHandle
import com.bf.callback.ViewClickCallback
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.SdkUtil
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.DialogGuideBinding
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener

/**
 * callback receives the type and true after the OK-path ad fails or closes; it is not called on
 * the check-open/VIP path or on the close button.
 */
class GuideDialog(var type :Int, callback: ((type: Int, result: Boolean) -> Unit)) : BaseFragmentDialog<DialogGuideBinding>() {
    private val mViewClick = ViewClickCallback ({
        when (it?.id) {
            R.id.ok_btn -> {
                StatisticsFunc.statisticCamera(
                        "新人弹窗点击按钮", StatisticUtil.getFuncName(2),
                        "", ""
                )

                // When the check flag is open or the user is VIP, content opens directly with the
                // third argument false and no ad plays; returning here also skips the callback.
                if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) {
                    activity?.run {
                        val mountId = "676"
                        ConfigHandle.sendToAppContent(this, type.toString(), false, false,
                                hashMapOf("mountId" to mountId))
                    }
                    dismiss()
                    return@ViewClickCallback
                }
                dismiss()
                activity?.run {
                    // Types 1, 2 and any unlisted type use "1433", 3 uses "1441" and 4 uses
                    // "1439"; e.g. type 7 falls to "1433".
                    val key =  when (type) {
                        1, 2 -> {
                            "1433"
                        }
                        3 -> {
                            "1441"
                        }
                        4 -> {
                            "1439"
                        }
                        else -> "1433"
                    }
                    // The ad is shown only once it has loaded; failure and close both destroy it
                    // by the same key and report true, but only close opens the content, with the
                    // flag set to true.
                    XMAdLoader.load(this, key, object : SimpleAdListenerProxy(this, 1) {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            XMAdLoader.show(this@run, key)
                        }

                        override fun onAdFailed(msg: String?) {
                            super.onAdFailed(msg)
                            XMAdLoader.destroyAd(key)
                            callback(type, true)
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            val mountId = "676"
                            ConfigHandle.sendToAppContent(this@run, type.toString(), true, false,
                                    hashMapOf("mountId" to mountId))
                            XMAdLoader.destroyAd(key)
                            callback(type, true)
                        }
                    })
                }
            }
            R.id.close_btn -> {
                dismiss()
            }
        }
    })

    override fun initListener() {
        viewBinding.closeBtn.setOnClickListener(mViewClick)
        viewBinding.okBtn.setOnClickListener(mViewClick)
    }

    /**
     * Returns Any so the image loader can take either an asset file name (type 2) or the Int 0 for
     * every other type.
     */
    fun getImageResource() : Any {
        return if (type == 2) {
            "funfunDialogYouth.json"
        } else {
            0
        }
    }
    override fun initData() {

       context?.let {
           if (SdkUtil.isCheckOpen()) {
               viewBinding.okBtn.text = getString(R.string.bfTryNow)
               viewBinding.okBtn.setCompoundDrawables(null, null, null, null)
           }
           ImageLoaderUtils.imageLoader(it, getImageResource(), viewBinding.tvBanner)

           StatisticsFunc.statisticCamera(
                   "新人弹窗展示", StatisticUtil.getFuncName(2),
                   "", ""
           )
           if (!SdkUtil.isCheckOpen()) {
                   // The embedded ad is addressed by the pair "20018" plus the class simple name;
                   // show and both destroys use the same pair.
                   XMAdLoader.load(activity, "20018", GuideDialog::class.java.simpleName,
                           viewBinding.vFrameAdBox, object : SimpleAdListener() {
                       override fun onAdLoaded() {
                           super.onAdLoaded()
                           // The card stays hidden until an ad loads; the frame is cleared before
                           // showing, and showing is skipped when the activity is null or
                           // finishing.
                           viewBinding.vCardAdBox.visibility = View.VISIBLE
                           viewBinding.vFrameAdBox.removeAllViews()
                           if (activity != null) {
                               if (activity?.isFinishing != true) {
                                   XMAdLoader.show(activity!!, "20018", GuideDialog::class.java.simpleName)
                               }
                           }
                       }

                       override fun onAdFailed(msg: String?) {
                           super.onAdFailed(msg)
                           XMAdLoader.destroyAd("20018", GuideDialog::class.java.simpleName)
                       }
                   })
           }
       }
    }

    /**
     * Runs on every dismissal, including after OK, so the close event is logged then too and the
     * embedded ad is released here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        StatisticsFunc.statisticCamera(
                "新人弹窗点击关闭", StatisticUtil.getFuncName(2),
                "", ""
        )
        XMAdLoader.destroyAd("20018", GuideDialog::class.java.simpleName)
    }

}
