/*
 * Shows a modal loading dialog with a spinning ProgressView and a tip line chosen by the entrance
 * code. Back and outside touches cannot close it, so the caller must dismiss it, and dismissing
 * also stops and hides the spinner.
 */
package com.bf.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.utils.stringById
import com.camera.funfun.R
import com.rey.material.widget.ProgressView

class AdLoadingProgressDialog(context: Context, private val entrance: Int) : BaseDialog(context, R.style.AdConfirmTipDialog), View.OnClickListener {
    companion object {
        const val AD_REWARD = 1
        const val AD_FULL_VIDEO = 2
    }

    interface ConfirmDialogListener {
        fun onOk()
        fun onClose()
    }

    private var closeBtn: View? = null
    private var okBtn: View? = null
    var listen: ConfirmDialogListener? = null

    /**
     * AD_REWARD gives the reward-ad text, and any other entrance, AD_FULL_VIDEO included, gives
     * the video-ad text.
     */
    private val tips: String
        get() {
            return if (entrance == AD_REWARD) stringById(R.string.reward_ad_loading) else stringById(R.string.video_ad_loading)
        }

    init {
        setContentView(R.layout.dlg_ad_loading_progress)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        startCenterProgressView()
        findViewById<TextView>(R.id.tv_loading_tips).text = tips
    }

    private fun startCenterProgressView() {
        findViewById<ProgressView>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<ProgressView>(R.id.progress_bar).start()
    }

    override fun dismiss() {
        super.dismiss()
        // Stopping here means every dismiss, whichever caller triggers it, also stops the spinner.
        stopCenterProgressView()
    }

    override fun onClick(view: View) {
        if (view == closeBtn) {
            listen?.onClose()
        } else if (view == okBtn) {
            listen?.onOk()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Public so a caller can stop and hide the spinner while the dialog stays open.
     */
    fun stopCenterProgressView() {
        findViewById<ProgressView>(R.id.progress_bar).visibility = View.GONE
        findViewById<ProgressView>(R.id.progress_bar).stop()
    }
}
