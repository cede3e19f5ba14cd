package com.bf.ext

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Preferences file behind read/write; values are kept as JSON so element types survive. */
const val EXT_PREFS_NAME = "bf_ext_prefs"

val extGson = Gson()

inline fun <reified T> Context.read(key: String, default: T, mode: Int = Context.MODE_PRIVATE): T {
    val json = getSharedPreferences(EXT_PREFS_NAME, mode).getString(key, null) ?: return default
    return extGson.fromJson<T>(json, object : TypeToken<T>() {}.type) ?: default
}

inline fun <reified T> read(context: Context, key: String, default: T): T = context.read(key, default)

fun <T> Context.write(key: String, value: T) {
    getSharedPreferences(EXT_PREFS_NAME, Context.MODE_PRIVATE).edit()
        .putString(key, extGson.toJson(value)).apply()
}
