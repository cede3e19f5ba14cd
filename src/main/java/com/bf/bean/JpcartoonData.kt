package com.bf.bean

/**
 * The visual API's reply: code 10000 means success, data holds the result image and the clipped input,
 * both base64.
 */
data class JpcartoonData(val code: Int, val message: String?, val data: Image?) {
    data class Image(val image: String?, val clip: String?)
}
