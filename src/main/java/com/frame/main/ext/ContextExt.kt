package com.frame.main.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.content.res.Resources
import java.io.Serializable

class ActivityLauncher(private val context: Context, cls: Class<*>, flags: Int, private val reqCode: Int) {

    private val intent = Intent(context, cls).addFlags(maxOf(flags, 0))

    fun put(key: String, value: Any?): ActivityLauncher {
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
        return this
    }

    fun go() {
        if (context is Activity) {
            if (reqCode >= 0) context.startActivityForResult(intent, reqCode) else context.startActivity(intent)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

fun Context.sendToActivity(cls: Class<*>, flags: Int = -1, reqCode: Int = -1): ActivityLauncher =
    ActivityLauncher(this, cls, flags, reqCode)

/** The extra [key] of this activity's intent, or [default] when missing or of another type. */
@Suppress("DEPRECATION")
inline fun <reified T> Activity.getValue(key: String, default: T): T =
    intent?.extras?.get(key) as? T ?: default

fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

@JvmName("dp2pxExt")
fun Float.dp2px(): Float = dp2px(this)
