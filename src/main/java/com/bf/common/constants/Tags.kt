/*
 * Short string tags for features and app events, such as camera switching, image saving, downloads
 * and the activity lifecycle. Most values match their constant names, but channel and openAd both
 * hold "BbxSceneAdSdk".
 */
package com.bf.common.constants

object Tags {
    /**
     * 相机-切换
     */
    const val switchCamera = "switchCamera"

    /**
     * 保存图片
     */
    const val saveImage = "saveImage"

    /**
     * 滤镜
     */
    const val imageFilter = "imageFilter"

    /**
     * 复古
     */
    const val aging = "aging"

    const val funnyVideo = "funnyVideo"

    const val channel = "BbxSceneAdSdk"
    const val openAd = "BbxSceneAdSdk"

    const val cusAd = "cusAd"

    const val activityStack = "activityStack"

    const val reloading = "reloading"

    const val activityLife = "activityLife"

    const val notification = "notification"

    const val buyChannel = "buyChannel"

    const val filterDownload = "filterDownload"
    const val resourceDownload = "resourceDownload"
    const val adOverTime = "adOverTime"
}
