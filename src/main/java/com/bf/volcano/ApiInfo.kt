package com.bf.volcano

/**
 * One API action: its method and path, and the headers, query and form entries merged into each request.
 */
class ApiInfo(
    val method: String,
    val path: String,
    val query: Map<String, String>? = null,
    val form: Map<String, String>? = null,
    val header: Map<String, String>? = null,
    val socketTimeout: Int = 0,
    val connectionTimeout: Int = 0
)
