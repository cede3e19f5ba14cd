package com.bf.cutout.bean

import com.bf.MhCameraApp
import java.io.Serializable

/**
 * A cutout template: its background file, kept with the other templates in [cutoutDir].
 */
data class CutoutData(val bg: String) : Serializable {
    companion object {
        /** Where cutout templates are unpacked; empty when external storage is unavailable. */
        val cutoutDir: String
            get() = MhCameraApp.getApplication().getExternalFilesDir("cutout")?.absolutePath ?: ""
    }
}
