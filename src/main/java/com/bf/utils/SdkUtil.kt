/*
 * Answers review-mode and channel-attribution questions from the ad SDK's state and BfPrefsHelper,
 * and formats ad events for a private print helper.
 */
package com.bf.utils

import android.text.TextUtils
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk

object SdkUtil {
    /**
     * Returns false only after the SDK has initialised and neither review status nor the nature
     * channel is on. Before init it returns true.
     */
    @JvmStatic
    fun isCheckOpen(): Boolean {
        if (SceneAdSdk.hasSdkInit()) {
            if (!BfPrefsHelper.shared.isReviewStatusOn()
                && !BfPrefsHelper.shared.isNatureChannel
            ) return false
        }
        return true
    }

    fun adClick(adScene: String, adSource: String, adType: String, id: String) {
        print("[adClick] scene=$adScene,source=$adSource,type=$adType,adId=$id")
    }

    fun adFill(adScene: String, adSource: String, adType: String, id: String) {
        print("[adFill] scene=$adScene,source=$adSource,type=$adType,adId=$id")
    }

    fun adRequest(adScene: String, adSource: String, adType: String, id: String) {
        print("[adRequest] scene=$adScene,source=$adSource,type=$adType,adId=$id")
    }

    fun adShow(adScene: String, adSource: String, adType: String, id: String) {
        print("[adShow] scene=$adScene,source=$adSource,type=$adType,adId=$id")
    }

    /**
     * Prefers the stored activity channel and falls back to the SDK's channel when it is empty.
     */
    fun getChannel(): String{
        var channel = BfPrefsHelper.shared.activityChannel
        if (TextUtils.isEmpty(channel)){
            channel = SceneAdSdk.getCurChannel()
        }
        return channel
    }

    /**
     * True only when an activity channel is stored and it is not the nature channel.
     */
    fun isAttributeNonNature(): Boolean {
        return !TextUtils.isEmpty(BfPrefsHelper.shared.activityChannel)
                && !BfPrefsHelper.shared.isNatureChannel
    }

    fun shouldInitXmoss():Boolean{
        return isAttributeNonNature()
    }

    private fun print(text: String) {
    }

    fun isUseOnlineConfig(): Boolean {
        return false
    }
}
