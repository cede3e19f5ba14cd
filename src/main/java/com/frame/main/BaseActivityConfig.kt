/*
 * Per-activity status-bar options. One default copies Config when constructed.
 */
package com.frame.main

class BaseActivityConfig : BaseConfig() {
    //是否隐藏状态栏
    var isHiddenStatusBar: Boolean = false

    //是否黑色字体（默认），false默认白色字体
    var isDarkStatusBarText: Boolean = Config.STATUS_DARK_TEXT
}
