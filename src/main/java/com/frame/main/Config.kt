/*
 * Holds global mutable defaults for status-bar text and screen orientation.
 */
package com.frame.main

import android.content.pm.ActivityInfo

object Config {
    var STATUS_DARK_TEXT: Boolean = true//是否黑色字体（默认），false默认白色字体
    var SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
