// Stands in for the platform framework's resource SDK entry (not served): makes JSON loaders.
package com.platform.framework.jsonhttp

import android.content.Context
import org.json.JSONObject

class ResSdkAPI private constructor(private val context: Context?) {
    fun createJsonLoader(): Loader<JSONObject> = Loader(context) { JSONObject(it) }

    companion object {
        @JvmStatic
        fun with(context: Context?): ResSdkAPI = ResSdkAPI(context)
    }
}
