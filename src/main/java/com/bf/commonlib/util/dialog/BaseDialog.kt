package com.bf.commonlib.util.dialog

import android.app.Dialog
import android.content.Context

open class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId)
