package com.bf.dialogs

import android.content.Context
import com.bf.commonlib.util.dialog.BaseDialog

/** A dialog that plays a video; updateVideo brings the video back when its screen returns. */
abstract class BaseVideoDialog(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {
    abstract fun updateVideo()
}
