package com.bf.common.channel

import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.utils.BfPrefsHelper
import com.frame.main.constant.UrlConstants
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the online switches and the buy channel, and keeps them in BfPrefsHelper. */
object BuyChannelMgr {

    /** True once a fetch has succeeded in this run. */
    @Volatile
    var IS_REQUEST_FINISH = false

    /** Fetches off the UI thread; [callback] runs on the UI thread whether or not it succeeded. */
    fun updateOnlineConfig(callback: () -> Unit) {
        postOnBackGround {
            try {
                val request = Request.Builder()
                    .url(UrlConstants.Host.HOST_AB + UrlConstants.NetPath.PATH_SHENHE_AB).build()
                val body = OkHttpClient().newCall(request).execute().use { it.body?.string() }
                val ret = Gson().fromJson(body, AbJsonRet::class.java)
                if (ret?.success == true) {
                    ret.data?.let { save(it) }
                    IS_REQUEST_FINISH = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postOnUiThread { callback() }
        }
    }

    private fun save(bean: AbBean) {
        val prefs = BfPrefsHelper.shared
        bean.config?.get(ConfigTag.CheckOpen)?.let { prefs.setReviewStatusOn(it) }
        bean.config?.get(ConfigTag.HideIcon)?.let { prefs.setHideIcon(it) }
        bean.activityChannel?.let { prefs.setActivityChannel(it) }
        bean.natureChannel?.let { prefs.setNatureChannel(it) }
    }
}
