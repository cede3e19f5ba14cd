/*
 * Acts as the single entry point that logs each event name and forwards it to Sensors. It catches
 * exceptions so that tracking errors do not reach callers; config passes the Application to
 * Sensors.init.
 */
package com.bf.statistics

import android.app.Application
import com.bf.commonlib.util.logD
import org.json.JSONObject

object StatisticsMgr {

    private val TAG = "StatisticsMgr"

    fun config(app: Application) {
        Sensors.init(app)
    }

    fun track(event: String) {
        logD(TAG, "track $event")
        try {
            Sensors.track(event, JSONObject())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun track(event: String, params: JSONObject) {
        logD(TAG, "track $event")
        try {
            Sensors.track(event, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
