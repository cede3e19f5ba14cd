package com.bf.commonlib.util.preference

import android.content.Context
import com.bf.MhCameraApp

object BfSp {

    private const val NAME = "bf_sp"

    private val sp
        get() = MhCameraApp.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBool(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putBool(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
