/*
 * A string map whose single initial entry holds the base64 image under image_base64.
 */
package com.bf.net

class CartoonMergedForm(private val base64Image: String) : HashMap<String, String>() {
    init {
        put("image_base64", base64Image)
    }
}
