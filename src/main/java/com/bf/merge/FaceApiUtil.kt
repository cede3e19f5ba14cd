package com.bf.merge

import com.bf.net.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Multipart parameters for the face API calls of ApiRetrofit; each call carries one key/secret pair from Credentials.
 */
object FaceApiUtil {
    private val TEXT = "text/plain".toMediaType()

    private fun part(value: String): RequestBody = value.toRequestBody(TEXT)

    private fun credentialParams(): MutableMap<String, RequestBody> {
        val credential = Credentials.get()
        return mutableMapOf("api_key" to part(credential.key), "api_secret" to part(credential.secret))
    }

    /** Detect with every attribute the age screen reads; [imageBase64] is the photo. */
    @JvmStatic
    fun generateAgeForecastParams(imageBase64: String): MutableMap<String, RequestBody> =
        generateFaceListParams(imageBase64, "gender,age,smile,headpose,glass,beauty")

    /** Detect returning only the attributes named in [typeName] (comma separated). */
    @JvmStatic
    fun generateFaceListParams(imageBase64: String, typeName: String): MutableMap<String, RequestBody> =
        credentialParams().apply {
            put("image_base64", part(imageBase64))
            put("return_landmark", part("1"))
            put("return_attributes", part(typeName))
        }

    /** Lays the face of [mergeBase64] into [templateBase64]. */
    @JvmStatic
    fun generateMergeFaceParams(templateBase64: String?, mergeBase64: String?): MutableMap<String, RequestBody> =
        credentialParams().apply {
            put("template_base64", part(templateBase64 ?: ""))
            put("merge_base64", part(mergeBase64 ?: ""))
            put("merge_rate", part("100"))
        }
}
