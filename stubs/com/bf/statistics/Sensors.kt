/*
 * Stand-in for the Sensors analytics service: events are written to the log instead of being sent.
 */
package com.bf.statistics

import android.app.Application
import android.util.Log
import org.json.JSONObject

object Sensors {

    fun init(application: Application) {
        Log.i("Sensors", "init ${application.packageName}")
    }

    fun track(event: String, properties: JSONObject) {
        Log.i("Sensors", "$event $properties")
    }
}
