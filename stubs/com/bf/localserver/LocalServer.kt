// Stands in for the app's servers, none of which can be reached here: the operations config server
// (get_ops_list), the face API (attribute detection and face merging), the visual API (JPCartoon and
// ConvertPhoto), the AB switch server BuyChannelMgr reads, and the static file hosts the configs and code name
// (templates, results, zips, wallpaper images and videos). It runs on loopback on an ephemeral port; start()
// points com.bf.net.NetHost at it. Every answer is computed from the request: configs from the app's
// config_<opsId>.json assets, faces from a skin-tone region analysis of the uploaded picture, pictures from
// that picture, files generated from their names.
package com.bf.localserver

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import com.bf.net.NetHost
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

object LocalServer {
    private var server: HttpServer? = null
    private lateinit var context: Context

    /** The AB switches (by ConfigTag name) every AB path answers; the review switch is off, the icon shown. */
    val abSwitches: MutableMap<String, Boolean> = mutableMapOf("CheckOpen" to false, "HideIcon" to false)

    /** Starts once (later calls return the same base URL), points NetHost at it and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(context: Context): String {
        this.context = context.applicationContext ?: context
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
        }
        val base = "http://127.0.0.1:${running.address.port}"
        NetHost.server = base
        return base
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val params = parseForm(exchange.requestURI.rawQuery.orEmpty())
            val body = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (type.startsWith("multipart/")) params.putAll(parseMultipart(body, type.substringAfter("boundary=")))
            else params.putAll(parseForm(String(body)))
            when {
                path.endsWith("/get_ops_list") -> config(exchange, params["opsId"])
                path.startsWith("/currency-service-api/") ->
                    json(exchange, JSONObject().put("success", true).put("code", 200).put("msg", "success").put("data",
                        JSONObject().put("config", JSONObject(abSwitches)).put("activityChannel", "").put("natureChannel", false)))
                path.endsWith("/detect") -> detect(exchange, params)
                path.endsWith("/mergeface") -> merge(exchange, params)
                params["Action"] == "JPCartoon" || params["Action"] == "ConvertPhoto" -> visual(exchange, params)
                path.length > 1 -> file(exchange, path.substringAfterLast('/'))
                else -> send(exchange, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun config(exchange: HttpExchange, opsId: String?) {
        val text = try {
            context.assets.open("config_$opsId.json").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return send(exchange, 404, "application/json", "{\"status\":\"no such opsId\"}".toByteArray())
        }
        // The configs name files on the static host; here they are served by this server.
        send(exchange, 200, "application/json", text.replace("https://static-res.example", NetHost.server.orEmpty()).toByteArray())
    }

    /** The skin-tone region of a picture: its bounding box and the share of skin pixels in the picture. */
    private class Region(val box: Rect, val share: Float)

    private fun isSkin(c: Int): Boolean {
        val r = Color.red(c); val g = Color.green(c); val b = Color.blue(c)
        val cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b
        val cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b
        return cb in 77.0..127.0 && cr in 133.0..173.0
    }

    private fun skinRegion(bm: Bitmap): Region? {
        var left = bm.width; var top = bm.height; var right = -1; var bottom = -1; var count = 0
        for (y in 0 until bm.height) for (x in 0 until bm.width) {
            if (isSkin(bm.getPixel(x, y))) {
                count++; left = min(left, x); top = min(top, y); right = max(right, x); bottom = max(bottom, y)
            }
        }
        val share = count.toFloat() / (bm.width * bm.height)
        return if (share < 0.02f) null else Region(Rect(left, top, right + 1, bottom + 1), share)
    }

    private fun luma(c: Int) = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000

    private fun detect(exchange: HttpExchange, params: Map<String, String>) {
        val bm = decode(params["image_base64"]) ?: return json(exchange, JSONObject().put("error_message", "INVALID_IMAGE"), 400)
        val faces = JSONArray()
        skinRegion(bm)?.let { region ->
            val box = region.box
            // Texture (mean luma step inside the face) reads as age; warmth (red over blue) as gender;
            // left-right symmetry as beauty.
            var steps = 0L; var n = 0; var red = 0L; var blue = 0L; var asym = 0L
            for (y in box.top until box.bottom) for (x in box.left until box.right) {
                val c = bm.getPixel(x, y)
                red += Color.red(c); blue += Color.blue(c)
                if (x + 1 < box.right) { steps += abs(luma(c) - luma(bm.getPixel(x + 1, y))); n++ }
                asym += abs(luma(c) - luma(bm.getPixel(box.right - 1 - (x - box.left), y)))
            }
            val area = box.width() * box.height()
            val age = (8 + (steps.toFloat() / max(n, 1)) * 3).toInt().coerceIn(1, 90)
            val male = red.toFloat() / max(area, 1) - blue.toFloat() / max(area, 1) < 60
            val beauty = (100 - asym.toFloat() / max(area, 1) / 2.55f).coerceIn(0f, 100f)
            val point = { x: Int, y: Int -> JSONObject().put("x", x).put("y", y) }
            faces.put(JSONObject()
                .put("face_token", "%08x".format((box.hashCode() * 31 + age)))
                .put("face_rectangle", JSONObject().put("top", box.top).put("left", box.left).put("width", box.width()).put("height", box.height()))
                .put("attributes", JSONObject()
                    .put("age", JSONObject().put("value", age))
                    .put("gender", JSONObject().put("value", if (male) "Male" else "Female"))
                    .put("glass", JSONObject().put("value", "None"))
                    .put("headpose", JSONObject().put("pitch_angle", 0).put("roll_angle", 0).put("yaw_angle", (box.exactCenterX() - bm.width / 2f) / bm.width * 90))
                    .put("smile", JSONObject().put("threshold", 50).put("value", beauty / 2))
                    .put("beauty", JSONObject().put("male_score", beauty).put("female_score", beauty)))
                .put("landmark", JSONObject()
                    .put("contour_chin", point(box.centerX(), box.bottom))
                    .put("mouth_upper_lip_bottom", point(box.centerX(), box.top + box.height() * 3 / 4))
                    .put("mouth_upper_lip_left_contour2", point(box.left + box.width() * 2 / 5, box.top + box.height() * 3 / 4))
                    .put("right_eye_pupil", point(box.left + box.width() * 2 / 3, box.top + box.height() / 3))))
        }
        json(exchange, JSONObject().put("faces", faces))
    }

    private fun merge(exchange: HttpExchange, params: Map<String, String>) {
        val template = decode(params["template_base64"])
        val user = decode(params["merge_base64"])
        if (template == null || user == null) return json(exchange, JSONObject().put("error_message", "INVALID_IMAGE"), 400)
        val userFace = skinRegion(user)?.box ?: return json(exchange, JSONObject().put("error_message", "NO_FACE_FOUND"), 400)
        val target = skinRegion(template)?.box
            ?: Rect(template.width / 4, template.height / 4, template.width * 3 / 4, template.height * 3 / 4)
        val out = template.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(out).drawBitmap(user, userFace, target, null)
        json(exchange, JSONObject().put("result", encode(out)))
    }

    private fun visual(exchange: HttpExchange, params: Map<String, String>) {
        val src = decode(params["image_base64"]) ?: return json(exchange, JSONObject().put("code", 50207).put("message", "image decode error"))
        val region = skinRegion(src)?.box ?: Rect(0, 0, src.width, src.height)
        val clip = Bitmap.createBitmap(src, region.left, region.top, region.width(), region.height())
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        if (params["Action"] == "JPCartoon") {
            // Cartoon: colours cut to four levels a channel, dark lines where luma steps sharply.
            for (y in 0 until src.height) for (x in 0 until src.width) {
                val c = src.getPixel(x, y)
                val edge = x + 1 < src.width && abs(luma(c) - luma(src.getPixel(x + 1, y))) > 40
                val q = { v: Int -> v / 64 * 85 }
                out.setPixel(x, y, if (edge) Color.BLACK else Color.rgb(q(Color.red(c)), q(Color.green(c)), q(Color.blue(c))))
            }
        } else {
            // Repair: each channel's range stretched to 0..255.
            val lo = IntArray(3) { 255 }; val hi = IntArray(3)
            for (y in 0 until src.height) for (x in 0 until src.width) {
                val c = src.getPixel(x, y)
                intArrayOf(Color.red(c), Color.green(c), Color.blue(c)).forEachIndexed { i, v -> lo[i] = min(lo[i], v); hi[i] = max(hi[i], v) }
            }
            val s = { v: Int, i: Int -> if (hi[i] == lo[i]) v else (v - lo[i]) * 255 / (hi[i] - lo[i]) }
            for (y in 0 until src.height) for (x in 0 until src.width) {
                val c = src.getPixel(x, y)
                out.setPixel(x, y, Color.rgb(s(Color.red(c), 0), s(Color.green(c), 1), s(Color.blue(c), 2)))
            }
        }
        json(exchange, JSONObject().put("code", 10000).put("message", "Success")
            .put("data", JSONObject().put("image", encode(out)).put("clip", encode(clip))))
    }

    /** A generated file: a solid picture coloured from its name, a zip holding one, or bytes for a video. */
    private fun file(exchange: HttpExchange, name: String) {
        val color = Color.rgb(name.hashCode() and 0xff, (name.hashCode() shr 8) and 0xff, (name.hashCode() shr 16) and 0xff)
        val png = { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.let { png(it) } }
        when (name.substringAfterLast('.', "").lowercase()) {
            "png", "jpg", "jpeg", "webp", "gif" -> send(exchange, 200, "image/png", png())
            "zip" -> send(exchange, 200, "application/zip", ByteArrayOutputStream().also { bytes ->
                ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry(name.substringBeforeLast('.') + ".png")); it.write(png()) }
            }.toByteArray())
            "mp4" -> send(exchange, 200, "video/mp4", name.toByteArray())
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun decode(base64: String?): Bitmap? = try {
        base64?.let { Base64.decode(it, Base64.DEFAULT) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun png(bm: Bitmap): ByteArray = ByteArrayOutputStream().also { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun encode(bm: Bitmap): String = Base64.encodeToString(png(bm), Base64.NO_WRAP)

    private fun parseForm(text: String): MutableMap<String, String> = text.split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        .toMutableMap()

    private fun parseMultipart(body: ByteArray, boundary: String): Map<String, String> =
        String(body, Charsets.UTF_8).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()

    private fun json(exchange: HttpExchange, obj: JSONObject, status: Int = 200) =
        send(exchange, status, "application/json", obj.toString().toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
