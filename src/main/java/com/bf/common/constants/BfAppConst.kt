package com.bf.common.constants

import android.os.Environment
import com.bf.MhCameraApp

object BfAppConst {

    /** The app's own pictures folder on external storage, created when missing. */
    val SD_INTERNAL_PIC_DIR: String
        get() = MhCameraApp.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            .apply { mkdirs() }.absolutePath
}
