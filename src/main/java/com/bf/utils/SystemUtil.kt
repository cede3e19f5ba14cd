/*
 * Exposes the device manufacturer string from Build.MANUFACTURER.
 */
package com.bf.utils

import android.os.Build

object SystemUtil {


    fun getSystemStr(): String {
        return Build.MANUFACTURER
    }

}
