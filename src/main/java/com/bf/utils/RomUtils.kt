package com.bf.utils

import android.os.Build

object RomUtils {

    @JvmStatic
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", true)

    @JvmStatic
    fun checkIsHuaweiRom(): Boolean = Build.MANUFACTURER.contains("HUAWEI", true)

    /** EMUI names itself in the build display id or the "ro.build.version.emui" property. */
    @JvmStatic
    fun isEmui(): Boolean = !systemProperty("ro.build.version.emui").isNullOrEmpty()

    private fun systemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
