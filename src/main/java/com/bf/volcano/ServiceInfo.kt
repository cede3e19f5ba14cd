package com.bf.volcano

/**
 * One regional service endpoint, with the region, service name and credentials the signer uses.
 */
class ServiceInfo(
    val scheme: String,
    val host: String,
    val region: String,
    val service: String,
    val accessKey: String,
    val secretKey: String,
    val header: Map<String, String>? = null,
    val socketTimeout: Int = 0,
    val connectionTimeout: Int = 0
)
