package com.bf.dialogs

interface ConfirmDialogListener {
    fun onOk()
    fun onClose(isAdSuccess: Boolean)
}
