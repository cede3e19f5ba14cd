/*
 * Gathers device, ad SDK, channel and stored preference values into a multi-line debug string, and
 * reveals that string after a run of rapid taps on a view. The tap counter and last-tap time live
 * in this singleton, so every view passed to bind shares them until clear resets both.
 */
package com.bf.utils

import android.view.View
import com.bf.MhCameraApp
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk
import com.xmiles.sceneadsdk.base.utils.device.Machine
import unnamed.VersionProvider

/**
 * 信息收集工具
 */
object DebugInfoUtil {

    private const val TIME_IN_MILLIS = 500    // 连续点击的判断有效区间
    private const val COUNT = 6                 // 连续点击次数
    /**
     * A late tap starts it again at 1; clear sets it back to 0.
     */
    private var curCount = 0                    // 当前连续点击次数
    private var lastClickTime = 0L              // 上次点击时间


    internal fun getDebugInfo(): String {
        val device = Machine.getAndroidId(MhCameraApp.application)
        val sdkName = SceneAdSdk.getSDKVersionName()
        val sdkCode = SceneAdSdk.getSDKVersionCode()
        val xmossVer = VersionProvider.getVersion()
        val curChannel = SceneAdSdk.getCurChannel()
        val activityChannel = SceneAdSdk.getActivityChannel()

        var originStr = "设备ID：" + device +
        "\nSceneSDK版本：" + sdkName + "-" + sdkCode +
        "\nXmoss版本：" + xmossVer +
        "\n打包渠道：" + curChannel +
        "\n活动渠道：" + activityChannel +
        "\n是否自然用户：" + BfPrefsHelper.shared.isNatureChannel +
        "\n自然用户开关状态：" + BfPrefsHelper.shared.isStatusOpen +
        "\n神盒开关状态：" + BfPrefsHelper.shared.isReviewStatusOn +
        "\nicon配置：" + BfPrefsHelper.shared.hideIcon +
        "\n"

        return originStr
    }

    fun bind(v: View, callback: (String) -> Unit) {
        v.setOnClickListener {
            // A tap more than 500 ms after the last counted one starts a new run as its first tap.
            // The first tap always counts because lastClickTime starts at 0. Taps at 0, 300, 600,
            // 900, 1200 and 1500 ms bring curCount to COUNT on the sixth.
            if (lastClickTime != 0L && System.currentTimeMillis() - lastClickTime > TIME_IN_MILLIS) {
                // 点击间隔超出限制
                curCount = 1
                lastClickTime = System.currentTimeMillis()
            } else {
                curCount++
                if (curCount >= COUNT) {
                    val originStr = getDebugInfo()

                    L.d("BbxSceneAdSdk", originStr)
                    callback.invoke(originStr)

                    // Returns before updating lastClickTime while curCount stays at or above
                    // COUNT. Any further tap within 500 ms of the fifth counted tap therefore
                    // fires the callback again.
                    return@setOnClickListener
                }
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 重置
     */
    fun clear() {
        curCount = 0
        lastClickTime = 0L
    }

}
