package com.bf.volcano

import com.bf.net.Credentials
import com.bf.net.NetHost

/**
 * The visual API actions NetManager.requestCartoon calls (cartoon style and photo repair) and the service
 * they live on.
 */
object JpcartoonConfig {
    private const val VERSION = "2020-08-26"

    val apiInfoList: Map<String, ApiInfo> = mapOf(
        "JPCartoon" to ApiInfo("POST", "/", mapOf("Action" to "JPCartoon", "Version" to VERSION), mapOf("cartoon_type" to "jpcartoon")),
        "ConvertPhoto" to ApiInfo("POST", "/", mapOf("Action" to "ConvertPhoto", "Version" to VERSION))
    )

    /** Read on each use so that the server setting and a fresh credential apply. */
    val serviceInfoMap: Map<String, ServiceInfo>?
        get() {
            val base = NetHost.at("https://visual.cartoon-api.example/")
            val credential = Credentials.get()
            return mapOf(
                "cn-north-1" to ServiceInfo(
                    base.substringBefore("://"), base.substringAfter("://").trimEnd('/'),
                    "cn-north-1", "cv", credential.key, credential.secret, mapOf("Accept" to "application/json")
                )
            )
        }
}
