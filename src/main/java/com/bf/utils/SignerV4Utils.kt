package com.bf.utils

import com.bf.volcano.ServiceInfo
import com.bf.volcano.SignableRequest
import com.bf.volcano.Utils
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a request with the HMAC-SHA256 V4 scheme: a canonical request (method, path, sorted query, signed
 * headers, body hash) is hashed into a string to sign, which a key derived from the secret, date, region and
 * service signs. Adds X-Date, X-Content-Sha256 and Authorization to the request's headers.
 */
object SignerV4Utils {
    private const val ALGORITHM = "HMAC-SHA256"

    @JvmStatic
    fun sign(request: SignableRequest, serviceInfo: ServiceInfo?) {
        requireNotNull(serviceInfo) { "no service to sign for" }
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val xDate = format.format(Date())
        val shortDate = xDate.substring(0, 8)
        val bodyHash = hex(sha256(Utils.paramsStr(request.body).orEmpty().toByteArray()))
        request.headers["Host"] = request.host
        request.headers["X-Date"] = xDate
        request.headers["X-Content-Sha256"] = bodyHash
        val signed = request.headers.keys.map { it.lowercase(Locale.US) }.sorted()
        val lower = request.headers.entries.associate { it.key.lowercase(Locale.US) to it.value.trim() }
        val canonicalRequest = listOf(
            request.method, request.path.ifEmpty { "/" }, Utils.paramsStr(request.queryParams).orEmpty(),
            signed.joinToString("") { "$it:${lower[it]}\n" }, signed.joinToString(";"), bodyHash
        ).joinToString("\n")
        val scope = "$shortDate/${serviceInfo.region}/${serviceInfo.service}/request"
        val stringToSign = listOf(ALGORITHM, xDate, scope, hex(sha256(canonicalRequest.toByteArray()))).joinToString("\n")
        var key = serviceInfo.secretKey.toByteArray()
        for (part in listOf(shortDate, serviceInfo.region, serviceInfo.service, "request")) key = hmac(key, part)
        request.headers["Authorization"] = "$ALGORITHM Credential=${serviceInfo.accessKey}/$scope, " +
            "SignedHeaders=${signed.joinToString(";")}, Signature=${hex(hmac(key, stringToSign))}"
    }

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data.toByteArray()) }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
