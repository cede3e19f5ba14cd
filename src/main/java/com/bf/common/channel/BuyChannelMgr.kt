package com.bf.common.channel

import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.net.NetHost
import com.bf.utils.BfPrefsHelper
import com.frame.main.constant.UrlConstants
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the online review switch and keeps it in BfPrefsHelper. */
object BuyChannelMgr {

    /** True once a fetch has succeeded in this run. */
    @Volatile
    var IS_REQUEST_FINISH = false

    /** Fetches off the UI thread; [callback] runs on the UI thread whether or not it succeeded. */
    fun updateOnlineConfig(callback: () -> Unit) {
        postOnBackGround {
            try {
                val request = Request.Builder()
                    .url(NetHost.at(UrlConstants.Host.HOST_AB + UrlConstants.NetPath.PATH_SHENHE_AB)).build()
                val body = OkHttpClient().newCall(request).execute().use { it.body?.string() }
                val ret = Gson().fromJson(body, AbJsonRet::class.java)
                if (ret?.code == 200 && ret.data != null) {
                    BfPrefsHelper.shared.setReviewStatusOn(ret.data!!.status)
                    IS_REQUEST_FINISH = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postOnUiThread { callback() }
        }
    }
}
