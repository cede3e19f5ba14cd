/*
 * Shows a non-cancelable dialog that offers to unlock a feature by watching a rewarded video ad.
 * The banner, title image, button text and ad position are all chosen from the integer entrance.
 * Tapping OK logs an event, requests the ad for the entrance's position and calls the listener's
 * onOk at once. When the ad loads it is shown; when it closes, a preference flag is written, the
 * ad is destroyed and onClose(true) is reported, while a load failure shows a toast and reports
 * onClose(false). Showing and dismissing the dialog each log a statistics event.
 */
package com.bf.dialogs

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.ad.isOverTimed
import com.airbnb.lottie.LottieAnimationView
import com.bf.MhCameraApp
import com.bf.bean.Ops
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.cutout.CutRewardController
import com.bf.ext.write
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.bf.utils.toastInCenter
import com.camera.funfun.R
import com.frame.main.utils.ImageLoaderUtils
import kotlin.random.Random

class RewardAdConfirmDialogV2 @JvmOverloads constructor(
    var activity:Activity,
    private val entrance: Int,
    private val forNewUser:Boolean = false
) : BaseDialog(activity, R.style.AdConfirmTipDialog), View.OnClickListener{

    /**
     * Entrance 1 gets a drawable and every other entrance gets 0, which initView reads as having
     * no top image.
     */
    private fun getTopImgResId()=when(entrance){
        1-> R.drawable.old
        else-> 0
    }

    /**
     * Set through setListen; while it is null, OK still loads and shows the ad, but no callback
     * reaches the caller.
     */
    private var listener: ConfirmDialogListener? = null
    init {
        // The layout has to be set before initView, because findViewById searches this content
        // view.
        setContentView(R.layout.dlg_reward_ad_confirm_v2)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        StatisticsFunc.statisticCamera("解锁弹窗展示", StatisticUtil.getFuncName(entrance),"","")
    }

    private fun getLottieAssertFile()=when(entrance){
        // Only entrance 2 has a Lottie asset; the empty string for the others means no animation
        // is played.
        2-> "funfunDialogYouth.json"
        else-> ""
    }

    /**
     * Entrances 1 to 4 map to their own description strings, and any other entrance gets an empty
     * string.
     */
    private fun getNewUserDesc()=when(entrance){
        1-> context.resources.getString(R.string.new_user_dlg_desc_aging)
        2-> context.resources.getString(R.string.new_user_dlg_desc_young)
        3-> context.resources.getString(R.string.new_user_dlg_desc_filter)
        4-> context.resources.getString(R.string.new_user_dlg_desc_cutout)
        else->""
    }

    private fun getSubTitle()=when(entrance){
        // Entrances 1 and 2 format the unlock string with "2"; every other entrance gets the VIP
        // text.
        1,2->context.resources.getString(R.string.dlg_reward_content_unlock_s,"2")
        else-> context.resources.getString(R.string.dlg_reward_content_unlock_vip)
    }


    private fun initView() {
        val topImageResId = getTopImgResId()
        val okBtn = findViewById<Button>(com.x.s.ig.R.id.ok_btn)
        findViewById<View>(com.x.s.ig.R.id.close_btn).setOnClickListener(this)
        okBtn.setOnClickListener(this)
        val tvBanner = findViewById<LottieAnimationView>(R.id.tv_banner)

        // A non-zero resource id is loaded as an image into the Lottie view. Otherwise the
        // entrance's Lottie asset is played, when it has one.
        when{
            topImageResId != 0 -> {
                ImageLoaderUtils.imageLoader(context, topImageResId, tvBanner)
            }
            getLottieAssertFile().isNotEmpty() -> {
                tvBanner.setAnimation(getLottieAssertFile())
                tvBanner.playAnimation()
            }
        }
        // Unknown entrances fall back to the same title drawable as entrance 1.
        findViewById<ImageView>(R.id.vImageTitle).setImageResource(getImageTitle())

        // For new users only the button text changes and an extra label is shown; everything else
        // keeps the layout defaults.
        if (forNewUser){
            okBtn.setText(R.string.aging_dlg_btn_tips)
            findViewById<TextView>(R.id.tv_user_playing).visibility = View.VISIBLE
        }
    }
    override fun dismiss() {
        super.dismiss()
        // The close event is logged after super.dismiss, so every dismissal is recorded, however
        // it is triggered.
        StatisticsFunc.statisticCamera("弹窗关闭", StatisticUtil.getFuncName(entrance),"","")
    }

    fun getImageTitle() = when(entrance){
        1->R.drawable.bbx_youth_image
        2->R.drawable.bbx_old_text_image
        else->R.drawable.bbx_youth_image
    }

    /**
     * Entrances 1 and 2 share one position, and any unlisted entrance, for example 5, falls to the
     * default. The ad callbacks call this again, so load, show and destroy all use the same
     * position.
     */
    fun getPositionAd() = when(entrance){
        1, 2->"1433"
        3->"1441"
        4->"1439"
        8->"1989"
        7->"1978"
        else->"2034"
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.x.s.ig.R.id.ok_btn -> {
                // For entrance 4 the random reward is created before the ad is requested, so it is
                // created even if the ad then fails.
                if (entrance == 4) {
                    CutRewardController.createRandomReward()
                }

                StatisticsFunc.statisticCamera("立即解锁", StatisticUtil.getFuncName(entrance),"","")

                val act = activity ?: return
                XMAdLoader.load(act,
                        getPositionAd(),
                        null,
                        object : SimpleAdListenerProxy(act, 1) {
                            override fun onAdClosed() {
                                super.onAdClosed()
                                // The key includes the entrance, for example "needFunctionDialog4"
                                // for entrance 4, and it is written only after the ad has closed.
                                this@RewardAdConfirmDialogV2.context.write("needFunctionDialog$entrance", true)

                                XMAdLoader.destroyAd(getPositionAd())

                                if (entrance == 4) {
                                    // A time-seeded value is reduced modulo 7 to pick a matting
                                    // category. For example, nextInt() = -15 gives abs 15, and 15
                                    // % 7 = 1.
                                    val hashValue = Random(System.currentTimeMillis()).nextInt()
                                    ResUnlockUtil.setUnlockMattingCateId(Math.abs(hashValue) % 7)
                                }

                                this@RewardAdConfirmDialogV2.listener?.onClose(true)
                            }

                            override fun onAdFailed(msg: String?) {
                                super.onAdFailed(msg)
                                XMAdLoader.destroyAd(getPositionAd())
                                toastInCenter(MhCameraApp.getApplication(), "获取视频失败：" + msg)
                                this@RewardAdConfirmDialogV2.listener?.onClose(false)

                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // When isOverTimed reports this listener as timed out, the late ad
                                // is not shown.
                                if (isOverTimed(this)) return
                                XMAdLoader.show(this@RewardAdConfirmDialogV2.activity, getPositionAd())
                            }
                        })

                // This runs right after the load request and before any ad callback, so callers
                // receive onOk first and onClose later.
                listener?.onOk()
            }
            // The dialog does not dismiss itself here; it only reports onClose(false).
            com.x.s.ig.R.id.close_btn -> {
                listener?.onClose(false)
            }

        }

    }

    fun setListen(listen: ConfirmDialogListener?) {
        listener = listen
    }

    fun setOps(ops: Ops) {

    }

    fun setSubtitle(subtitle: String) {

    }
}
