/*
 * Holds string keys for passing values between pages in intents or arguments.
 */
package com.frame.main.constant

/**
 * 常量类
 */
object Constants {

    /**
     * activity 通讯的key
     */
    object IntentValue {
        //页面传值key
        const val ARGUMENTS_KEY = "ArgumentsValueKey"
        const val INTENT_KEY = "intentValueKey"

    }
}
