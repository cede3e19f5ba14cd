/*
 * Builds a non-cancelable dialog that asks the user to confirm watching a reward ad. The banner
 * image, subtitle and function tip are chosen from the entrance code passed in. All setup runs in
 * init through initView, and after two chained UI-thread posts it resizes the banner and then
 * places an animated finger hint beside the OK button. The buttons only forward to the listener's
 * onOk or onClose; the dialog never dismisses itself on click.
 */
package com.bf.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.commonlib.util.postOnUiThread
import com.bf.cutout.CutRewardController
import com.camera.funfun.R

class RewardAdConfirmDialog(context: Context, private val entrance: Int) : BaseDialog(context, R.style.AdConfirmTipDialog), View.OnClickListener {

    /**
     * Entrance codes; any code without a case in the methods below gets the default banner, the
     * default subtitle and a hidden tip.
     */
    companion object {
        const val CUTOUT = 1
        const val FILTER = 2
        const val FILTER_VIP = 3
        const val SHAPE_COLLAGE = 4
        const val SHAPE_COLLAGE_VIP = 5
        const val GRID_COLLAGE = 6
        const val GRID_COLLAGE_VIP = 7
        const val WALLPAPER_VIP = 8
        const val AGING_VIP = 9
        const val CUTOUT_DETAIL = 10
        const val YOUNG = 11
        const val CHANGE_FACE = 12
        const val CHANGE_HAIR = 13
    }

    private var listen: ConfirmDialogListener? = null
    private var titleView:TextView? = null
    private var closeBtn: View? = null
    private var okBtn: View? = null

    private var topImgResId = R.drawable.image_filter_dlg_top_bg
    private var subTitle = "观看激励视频，解锁VIP资源"

    /**
     * Resets subTitle to the default before choosing, so each call depends only on entrance;
     * FILTER_VIP, SHAPE_COLLAGE_VIP and other unlisted codes keep the default.
     */
    private fun getSubTitle(): String {
        subTitle = "观看激励视频，解锁VIP资源"
        when(entrance) {
            AGING_VIP -> {
                subTitle = "特别奖励：观看视频可以解锁2个模板"
            }
            CUTOUT ->{
                // With no pre-reward category the CUTOUT subtitle stays the default; otherwise it
                // names that category.
                if (CutRewardController.getPreRewardCate() != null) {
                    val cateData = CutRewardController.getPreRewardCate()!!
                    subTitle = "观看视频可以解锁所有${cateData.name}模板"
                }
            }
            FILTER -> {
                subTitle = "特别奖励：观看视频可以解锁4个模板"
            }
            SHAPE_COLLAGE -> {
                subTitle = "特别奖励：观看视频可以解锁3个模板"
            }
            GRID_COLLAGE -> {
                subTitle = "特别奖励：观看视频可以解锁4个模板"
            }
            YOUNG -> {
                subTitle = "特别奖励：观看视频可以解锁2个模板"
            }
            CHANGE_FACE -> {
                subTitle = "观看激励视频，可以解锁所有内容"
            }
        }
        return subTitle
    }

    /**
     * Uses the same reset-then-override pattern: CUTOUT and CUTOUT_DETAIL share one image, each
     * collage VIP code reuses its non-VIP image, and FILTER matches the default.
     */
    private fun getTopImgResId() :Int{
        topImgResId = R.drawable.image_filter_dlg_top_bg
        when(entrance) {
            WALLPAPER_VIP -> topImgResId = R.drawable.wp_dlg_top_bg
            AGING_VIP -> topImgResId = R.drawable.dlg_top_bg_aging_vip
            CUTOUT -> topImgResId = R.drawable.cut_dlg_top_bg
            CUTOUT_DETAIL -> topImgResId = R.drawable.cut_dlg_top_bg
            FILTER -> topImgResId = R.drawable.image_filter_dlg_top_bg
            YOUNG -> topImgResId = R.drawable.image_young_dlg_top
            SHAPE_COLLAGE -> topImgResId = R.drawable.ad_confirm_dlg_shape_collage_top_bg
            GRID_COLLAGE -> topImgResId = R.drawable.ad_confirm_dlg_grid_collage_top_bg
            FILTER_VIP -> topImgResId = R.drawable.image_filter_vip_dlg_top_bg
            SHAPE_COLLAGE_VIP -> topImgResId = R.drawable.ad_confirm_dlg_shape_collage_top_bg
            GRID_COLLAGE_VIP -> topImgResId = R.drawable.ad_confirm_dlg_grid_collage_top_bg
            CHANGE_FACE -> topImgResId = R.drawable.image_change_face_top
            CHANGE_HAIR -> {
                topImgResId = R.drawable.image_hair_dlg_top_bg
            }
        }

        return topImgResId
    }


    init {
        setContentView(R.layout.dlg_reward_ad_confirm)
        initView()

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 新用户引导
     */
    internal fun initNewUserGuide() {
        // The finger position comes from the OK button's window location: top = y −
        // 0.6·fingerHeight + 0.5·buttonHeight, and left = x + buttonWidth − 0.8·fingerWidth. E.g.
        // a button at (100, 800) sized 400×100 with a 200×200 finger gives top 730 and left 340.
        val okBtnPoint = IntArray(2)
        findViewById<Button>(com.galvovia.camera.R.id.ok_btn).getLocationInWindow(okBtnPoint)
        var fingerMarginTop = okBtnPoint[1] - findViewById<RelativeLayout>(com.galvovia.camera.R.id.user_guide_finger_tips).height * 0.6
        fingerMarginTop += findViewById<Button>(com.galvovia.camera.R.id.ok_btn).height * 0.5
        var fingerMarginLeft = (okBtnPoint[0] + findViewById<Button>(com.galvovia.camera.R.id.ok_btn).width).toDouble()
        fingerMarginLeft -= findViewById<RelativeLayout>(com.galvovia.camera.R.id.user_guide_finger_tips).width * 0.8
        val fingerTipsLayoutParams = findViewById<RelativeLayout>(com.galvovia.camera.R.id.user_guide_finger_tips).layoutParams as RelativeLayout.LayoutParams
        fingerTipsLayoutParams.topMargin = fingerMarginTop.toInt()
        fingerTipsLayoutParams.leftMargin = fingerMarginLeft.toInt()
        findViewById<RelativeLayout>(com.galvovia.camera.R.id.user_guide_finger_tips).layoutParams = fingerTipsLayoutParams
        // The animation is made visible and started only after the hint has been moved.
        findViewById<LottieAnimationView>(com.galvovia.camera.R.id.lottie_anim).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(com.galvovia.camera.R.id.lottie_anim).playAnimation()
    }

    private fun initView() {
        titleView = findViewById(R.id.tv_content)

        closeBtn = findViewById(R.id.close_btn)
        // The null checks let a layout without either button still build; such a button then never
        // reaches the listener.
        if (closeBtn != null) {
            closeBtn!!.setOnClickListener(this)
        }
        okBtn = findViewById(R.id.ok_btn)
        if (okBtn != null) {
            okBtn!!.setOnClickListener(this)
        }
        findViewById<ImageView>(com.galvovia.camera.R.id.top_banner_img).setImageResource(getTopImgResId())
        setupFuncTips()
        setupTitle()
        // Sizes are read only after a 50 delay, since views have no width before layout; the
        // nested post makes the finger hint use the resized banner and the settled button
        // position.
        postOnUiThread(50) {
            setupVideoViewLayout()
            postOnUiThread(50){
                initNewUserGuide()
            }

        }
    }

    /**
     * Only SHAPE_COLLAGE_VIP and AGING_VIP show the tip, each with a fixed label; INVISIBLE keeps
     * the tip's space in the layout for every other entrance.
     */
    private fun setupFuncTips(){
        if (entrance == SHAPE_COLLAGE_VIP) {
            findViewById<TextView>(com.galvovia.camera.R.id.tv_func_tips).visibility = View.VISIBLE
            findViewById<TextView>(com.galvovia.camera.R.id.tv_func_tips).text = "形状拼图"
        } else if (entrance == AGING_VIP) {
            findViewById<TextView>(com.galvovia.camera.R.id.tv_func_tips).visibility = View.VISIBLE
            findViewById<TextView>(com.galvovia.camera.R.id.tv_func_tips).text = "变老魔法"
        } else {
            findViewById<TextView>(com.galvovia.camera.R.id.tv_func_tips).visibility = View.INVISIBLE
        }
    } 

    private fun setupTitle() {
        titleView?.text = getSubTitle()
    }

    /**
     * Keeps the banner's current width and sets the height to 51% of it, truncated; e.g. a width
     * of 600 gives a height of 306, while a width of 0 gives 0.
     */
    internal fun setupVideoViewLayout() {
        val videoView = findViewById<ImageView>(com.galvovia.camera.R.id.top_banner_img)
        val params = videoView.layoutParams as RelativeLayout.LayoutParams
        val videoWidth = videoView.width
        params.width = videoWidth
        val videoHeight = (0.51 * videoWidth).toInt()
        params.height = videoHeight
        videoView.layoutParams = params
    }

    /**
     * Compares by reference with the views found in initView; clicks on any other view are
     * ignored.
     */
    override fun onClick(view: View) {
        when {
            view == closeBtn -> {
                listen?.onClose()
            }
            view == okBtn -> {
                listen?.onOk()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setListen(listen: ConfirmDialogListener?) {
        this.listen = listen
    }

    interface ConfirmDialogListener {
        fun onOk()
        fun onClose()
    }
}
