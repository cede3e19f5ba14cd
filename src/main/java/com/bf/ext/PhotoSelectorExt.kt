package com.bf.ext

import android.app.Activity
import com.bf.utils.ImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/** Opens the gallery picker (PictureSelector) for up to maxNum images, compressed at quality. */
fun openPhotoSelector(activity: Activity, maxNum: Int, quality: Int, callback: (List<LocalMedia?>) -> Unit) {
    PictureSelector.create(activity)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(ImageEngine())
        .selectionMode(if (maxNum > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
        .maxSelectNum(maxNum)
        .isCompress(true)
        .compressQuality(quality)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) = callback(result)
            override fun onCancel() {}
        })
}

fun Activity.openPhotoSelector(callback: (List<LocalMedia?>) -> Unit) = openPhotoSelector(this, 1, 80, callback)
