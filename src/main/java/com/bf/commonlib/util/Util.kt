package com.bf.commonlib.util

import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.bf.MhCameraApp
import com.bf.commonlib.util.thread.BfThreadPoolMgr

private val uiHandler = Handler(Looper.getMainLooper())

private val singleQueueHandler by lazy {
    Handler(HandlerThread("BfSingleBackGround").apply { start() }.looper)
}

fun postOnUiThread(delay: Long = 0, block: () -> Unit) {
    uiHandler.postDelayed(block, delay)
}

fun postOnBackGround(block: () -> Unit) {
    BfThreadPoolMgr.runOnBackGround(0, block)
}

/**
 * Runs on one background thread in posting order; the returned Runnable cancels it through
 * clearSingleBackGroundRunnable.
 */
fun postOnSingleBackGroundQueue(delay: Long, runnable: Runnable): Runnable {
    singleQueueHandler.postDelayed(runnable, delay)
    return runnable
}

fun clearSingleBackGroundRunnable(runnable: Runnable) {
    singleQueueHandler.removeCallbacks(runnable)
}

fun logD(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun logD(msg: String) = logD("BfLog", msg)

@JvmName("logDExt")
fun String.logD() = logD(this)

fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxExt")
fun Float.dp2px(): Int = dp2px(this)

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun isNetworkOk(): Boolean {
    val cm = MhCameraApp.getApplication()?.getSystemService(ConnectivityManager::class.java) ?: return false
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

val isNetworkOk: Boolean
    @JvmName("isNetworkOkValue") get() = isNetworkOk()
