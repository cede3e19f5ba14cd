/*
 * Bridges Loader results into one callback: success forwards the JSONObject whether or not it came
 * from cache, and failure passes null.
 */
package com.bf.net

import com.platform.framework.jsonhttp.Loader
import org.json.JSONObject

class NetSourceCallbackListener(private val callback: (Any?) -> Unit) : Loader.ILoaderListener<JSONObject> {
    override fun onFail(errorCode: Int, message: String?) {
        callback.invoke(null)
    }

    override fun onSuccess(json: JSONObject?, fromCache: Boolean) {
        callback.invoke(json)
    }
}
