/*
 * Shows a non-cancellable guide dialog for one photo feature, chosen by type. Type picks the body
 * text and whether the cover is loaded as a still image or a GIF. It also sets the feature name
 * sent with each statistics event. Attaching the window logs a display event, and taps on the
 * close and ok buttons call the listener and then log a click event with the same feature name.
 */
package com.bf.dialogs

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bumptech.glide.Glide
import com.camera.funfun.R

class AgingGuideDialogNew(context: Context, val type: Int) : BaseDialog(context, R.style.AdConfirmTipDialog), View.OnClickListener {

    interface ConfirmDialogListener {
        fun onOk()
        fun onClose()
        fun onExitApp()
    }

    private var closeBtn: View? = null
    private var exitBtn: View? = null
    private var okBtn: View? = null
    private var  videoCoverImgResId: Int = -1

    var listen: ConfirmDialogListener? = null

    init {
        setContentView(R.layout.dlg_aging_guide_new)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initText() {
        // Types 2, 3 and 4 each have their own line, and every other value, type 1 included, falls
        // back to the default line.
        findViewById<TextView>(R.id.tv_content).text = when (type) {
              2 -> {
                "一键返老还童，重现小时候可爱的样子。"
            }
            3 -> {
                "朋友圈超火的卡通头像，一键生成！"
            }
            4 -> {
                "一键智能抠图，玩转创意图片。"
            }
            else -> "想看看70岁的自己长什么样吗？"
        }
    }

    private fun initView() {
        closeBtn = findViewById(R.id.close_btn)
        if (closeBtn != null) {
            closeBtn!!.setOnClickListener(this)
        }
        okBtn = findViewById(R.id.ok_btn)
        if (okBtn != null) {
            okBtn!!.setOnClickListener(this)
        }
        exitBtn = findViewById(R.id.btn_exit)
        initText()
        // type 4 shows a static cover, the others an animated GIF
        if (type == 4) {
            Glide.with(findViewById<ImageView>(R.id.video_cover_image_view)).load(videoCoverImgResId)
                .into(findViewById<ImageView>(R.id.video_cover_image_view))
        } else {
            Glide.with(findViewById<ImageView>(R.id.video_cover_image_view)).asGif().load(videoCoverImgResId)
                .into(findViewById<ImageView>(R.id.video_cover_image_view))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs each time the dialog's window is attached, so each show logs one display event.
        StatisticsFunc.statisticCamera("新人弹窗展示", StatisticUtil.getFuncName(type), "", "")
    }

    override fun onClick(view: View) {
        // The listener is told before the statistic is sent, and closing the dialog is left to the
        // listener, since onClick never dismisses it.
        if (view == closeBtn) {
            listen?.onClose()
            StatisticsFunc.statisticCamera("新人弹窗点击关闭", StatisticUtil.getFuncName(type), "", "")
        } else if (view == okBtn) {
            listen?.onOk()
            StatisticsFunc.statisticCamera("新人弹窗点击按钮", StatisticUtil.getFuncName(type), "", "")
        }
    }
}
