package com.bf.cutout.bean

import com.bf.MhCameraApp
import java.io.Serializable

/**
 * A cutout template: its background file, kept with the other templates in [cutoutDir], the zip
 * [url] it comes in, its [preview], whether it is a VIP one and the id of its category.
 */
data class CutoutData(
    val bg: String,
    val url: String = "",
    val preview: String = "",
    val isVip: Boolean = false,
    val cateId: Int = 0
) : Serializable {
    companion object {
        /** Where cutout templates are unpacked; empty when external storage is unavailable. */
        val cutoutDir: String
            get() = MhCameraApp.getApplication().getExternalFilesDir("cutout")?.absolutePath ?: ""
    }
}
