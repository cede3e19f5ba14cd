/*
 * Answers platform checks used for feature gating. SDK-level tests back a live-feature switch that
 * needs Android P on vivo and Android O elsewhere. The Huawei test accepts either of two RomUtils
 * checks.
 */
package com.bf.utils

import android.os.Build

object DeviceUtil {

    fun isHighO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isHighP(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun isVirtualDevice(): Boolean {
        return false
    }

    /**
     * vivo 需 Android P 及以上，其他机型需 Android O 及以上
     */
    fun enableLive(): Boolean = if (RomUtils.isVivo()) {
        isHighP()
    } else {
        isHighO()
    }

    /**
     * 判断是否为华为手机：华为 ROM 或 Emui 系统
     */
    fun isHuawei(): Boolean =
        RomUtils.checkIsHuaweiRom() || RomUtils.isEmui()
}
