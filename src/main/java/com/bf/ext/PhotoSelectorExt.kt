package com.bf.ext

import android.app.Activity
import com.bf.utils.ImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Opens the gallery picker for up to [maxSelectNum] images, compressed at [quality]; [callback] gets the
 * picked items, or an empty list when the picker is cancelled.
 */
fun openPhotoSelector(
    activity: Activity,
    maxSelectNum: Int,
    quality: Int,
    callback: (MutableList<LocalMedia?>) -> Unit
) {
    PictureSelector.create(activity)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(ImageEngine())
        .selectionMode(if (maxSelectNum > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
        .maxSelectNum(maxSelectNum)
        .isCamera(false)
        .isCompress(true)
        .compressQuality(quality)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) = callback(result.toMutableList())
            override fun onCancel() = callback(mutableListOf())
        })
}

/** The picker for one photo or, where the caller takes a list (the collages), up to [maxSelectNum]. */
fun Activity.openPhotoSelector(maxSelectNum: Int = 1, callback: (MutableList<LocalMedia?>) -> Unit) =
    openPhotoSelector(this, maxSelectNum, 80, callback)
