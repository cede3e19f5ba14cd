/*
 * Serializable value holding response data, a status string and a millisecond timestamp.
 */
package com.bf.bean

data class HomeConfigBean(
    val response_data: ResponseData,
    val status: String,
    val unix_ms: Long
) : java.io.Serializable
