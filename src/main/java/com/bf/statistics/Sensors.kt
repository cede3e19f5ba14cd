package com.bf.statistics

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's hold on the Sensors analytics SDK. No server address is configured, so events are
 * kept by the SDK and never sent.
 */
object Sensors {

    fun init(app: Application) {
        SensorsDataAPI.startWithConfigOptions(app, SAConfigOptions(""))
    }

    /** Before init the SDK hands back its empty instance, which drops the event. */
    fun track(event: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
