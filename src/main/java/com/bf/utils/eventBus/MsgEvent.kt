/*
 * Message event identified by its id string, with optional int and string payload fields. The
 * companion holds the id constants that events are built from.
 */
package com.bf.utils.eventBus

class MsgEvent {
    var id: String = ""
    var dataInt = 0
    var dataString = ""
    /**
     * Copies only id; dataInt and dataString keep their defaults.
     */
    constructor(msg: MsgEvent) {
        id = msg.id
    }

    constructor(message: String) {
        id = message
    }

    //判断两个消息id是否相等
    fun isEqual(msg: MsgEvent): Boolean {
        // Compares ids only, so the payload fields are ignored; equals is not overridden.
        return id == msg.id
    }


    /**
     * Each constant is an id value passed to the String constructor.
     */
    companion object {
        /**
         * 主Activity返回时，恢复Banner上的视频播放
         */
        const val onResumeBannerVideo = "onMainActivityResumed"
        const val onPauseBannerVideo = "onMainActivityPaused"
        const val MSG_TTWebActivityOpened="msgTTWebActivityOpened"
        const val MSG_TTWebActivityClosed="msgTTWebActivityClosed"

        const val onFilterItemDownloadFinished="onFilterItemDownloadFinished"
        const val onAllFiltersDownloadFinished="onAllFiltersDownloadFinished"
        const val onShapeCollageTemplateUnlocked="onShapeCollageTemplateUnlocked"
        const val DownloadResFinish="DownloadResFinish"
        const val OnVideoViewCovered="OnVideoViewCovered"
        const val OnVideoViewReloadingFinished="OnVideoViewReloadingFinished"
        const val onCheckOpenStatusUpdated="onCheckOpenStatusUpdated"
        const val onClickCutoutInHomeUserGuid="onClickCutoutInHomeUserGuid"
    }

}
