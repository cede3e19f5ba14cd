package com.bf.volcano

/**
 * A request under construction: filled by NetManager.prepareRequest, signed by SignerV4Utils, then built into
 * an OkHttp request.
 */
class SignableRequest {
    var method: String = "GET"
    var schema: String = "https"
    var host: String = ""
    var path: String = "/"
    val headers: MutableMap<String, String> = HashMap()
    val queryParams: MutableMap<String, String> = HashMap()
    val body: MutableMap<String, String> = HashMap()
    var socketTimeout: Long = 0
    var connectionTimeout: Long = 0
}
