package com.bf.vip

import androidx.annotation.VisibleForTesting

/** Purchase state: the app records no purchase itself, so it answers not VIP. */
object VIPMgr {

    @Volatile
    private var purchased = false

    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() = purchased

    @JvmStatic
    fun isVip(): Boolean = purchased

    @VisibleForTesting
    fun recordPurchaseForTest(value: Boolean) {
        purchased = value
    }
}
