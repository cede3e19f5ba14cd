/*
 * Shows a non-cancelable no-network dialog whose single button calls the listener's onOk and then
 * dismisses; an optional string resource replaces the content text.
 */
package com.bf.dialogs

import android.content.Context
import android.widget.Button
import android.widget.TextView

import com.bf.commonlib.util.dialog.BaseDialog
import com.camera.funfun.R

class NoNetworkDialog(context: Context, private var contentStrResId: Int = 0) : BaseDialog(context, R.style.SplashTipDialog) {

    private var contentTv: TextView? = null
    private var listen:ConfirmDialogListener? = null

    init {
        setContentView(R.layout.dlg_no_network)
        initView()

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        findViewById<Button>(com.galvovia.camera.R.id.btn_set_networking).setOnClickListener {
            listen?.onOk()
            dismiss()
        }

        contentTv = findViewById(R.id.tv_content)
        // The default 0 means no override, so the layout's own text stays.
        if (contentStrResId > 0 && contentTv != null) {
            contentTv!!.text = context.getString(contentStrResId)
        }
    }

    /**
     * Must be set before the tap; with no listener the button only dismisses.
     */
    fun setListen(listen: ConfirmDialogListener?) {
        this.listen = listen
    }

    interface ConfirmDialogListener {
        fun onQuit()
        fun onOk()
    }
}
