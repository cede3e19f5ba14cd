package com.frame.main.utils

import android.os.Bundle

object IntentHelper {

    /** The value under [key], or [default] when missing or of another type. */
    @Suppress("DEPRECATION")
    inline fun <reified T> get(bundle: Bundle?, key: String, default: T): T =
        bundle?.get(key) as? T ?: default
}
