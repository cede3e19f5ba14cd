package com.bf.net

/**
 * The one setting for every server address the code names: when [server] (scheme://host[:port]) is set, [at]
 * puts it in place of an http(s) URL's scheme and host and keeps the path and query; when null the URL is unchanged.
 * Read from the system property "app.server"; the local server's start sets it.
 */
object NetHost {
    @JvmStatic
    var server: String? = System.getProperty("app.server")

    @JvmStatic
    fun at(url: String): String {
        val base = server ?: return url
        val hostStart = url.indexOf("://").let { if (it < 0 || !url.startsWith("http")) return url else it + 3 }
        val pathStart = url.indexOf('/', hostStart).let { if (it < 0) url.length else it }
        return base.trimEnd('/') + url.substring(pathStart)
    }
}
