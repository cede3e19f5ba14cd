package com.bf.volcano

import java.net.URLEncoder

object Utils {
    /** Percent-encodes one value the way the V4 signature expects (space as %20, '~' kept). */
    @JvmStatic
    fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    /** Sorted key=value pairs joined with '&', or "" for no params. */
    @JvmStatic
    fun paramsStr(params: Map<String, String>?): String? =
        params?.toSortedMap()?.entries?.joinToString("&") { "${encode(it.key)}=${encode(it.value)}" }
}
