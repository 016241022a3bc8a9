package com.ixnetix.mfsmcl.net

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Stand-in for the Baidu AI open platform on 127.0.0.1 (a free port): issues access tokens; text
 * recognition answers the lines that tesseract (Debian's tesseract-ocr) reads from the posted
 * picture; picture translation answers those lines with a plainly marked stand-in translation; the
 * five recognitions answer the picture's main colours and size. start() points BaiduApi at it.
 */
class StandInBaiduServer private constructor(private val server: HttpServer) {
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val gson = Gson()

    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer: Any = try {
            val query = form(exchange.requestURI.rawQuery)
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val body = exchange.requestBody.readBytes()
            val path = exchange.requestURI.path
            if (path == "/oauth/2.0/token") {
                token(query + form(String(body, Charsets.ISO_8859_1)))
            } else if (!tokens.contains(query["access_token"] ?: "")) {
                mapOf("error_code" to 110, "error_msg" to "Access token invalid or no longer valid")
            } else if (path == "/file/2.0/mt/pictrans/v1") {
                pictureTranslation(multipart(type, body))
            } else {
                val params = form(String(body, Charsets.ISO_8859_1))
                val image = params["image"]?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                when {
                    params["image"] == null -> mapOf("error_code" to 216101, "error_msg" to "param image not exist")
                    image == null -> mapOf("error_code" to 216201, "error_msg" to "image format error")
                    path == "/rest/2.0/ocr/v1/general_basic" -> ocr(image)
                    else -> recognition(path, image, params["top_num"]?.toIntOrNull() ?: 5)
                        ?: mapOf("error_code" to 3, "error_msg" to "Unsupported openapi method")
                }
            }
        } catch (e: Exception) {
            mapOf("error_code" to 282000, "error_msg" to "internal error: ${e.message}")
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Only grant_type is checked: client_id and client_secret are ignored, so any key gets a
     * token. The token is also never expired here, although expires_in gives 30 days (2592000 s).
     * Baidu's server answers an unknown key with an error and stops accepting a token once that
     * time has passed.
     */
    private fun token(params: Map<String, String>): Any {
        if (params["grant_type"] != "client_credentials") {
            return mapOf("error" to "unsupported_grant_type", "error_description" to "unsupported grant type")
        }
        val token = "24." + UUID.randomUUID().toString().replace("-", "") + ".2592000"
        tokens.add(token)
        return mapOf("access_token" to token, "expires_in" to 2592000)
    }

    private fun ocr(image: ByteArray): Any {
        val lines = readLines(image) ?: return mapOf("error_code" to 216201, "error_msg" to "image format error")
        return mapOf(
            "log_id" to logId(), "words_result_num" to lines.size,
            "words_result" to lines.map { mapOf("words" to it.text) }
        )
    }

    private fun pictureTranslation(parts: Map<String, ByteArray>): Any {
        val image = parts["image"] ?: return mapOf("error_code" to "69002", "error_msg" to "param image not exist")
        val lines = readLines(image) ?: return mapOf("error_code" to "69003", "error_msg" to "image format error")
        // pasteImg is always empty and no paste part is read, so no translated picture ever comes
        // back. Baidu's service draws the translation into the picture when paste is asked for.
        val content = lines.map {
            mapOf(
                "src" to it.text, "dst" to STAND_IN_MARK + it.text,
                "rect" to "${it.left} ${it.top} ${it.right - it.left} ${it.bottom - it.top}", "lineCount" to 1,
                "pasteImg" to "", "points" to listOf(
                    mapOf("x" to it.left, "y" to it.top), mapOf("x" to it.right, "y" to it.top),
                    mapOf("x" to it.right, "y" to it.bottom), mapOf("x" to it.left, "y" to it.bottom)
                )
            )
        }
        // A missing from, or from=auto, is reported as en without looking at the text, whereas
        // Baidu reports the language it detected.
        val from = parts["from"]?.let { String(it) }.takeUnless { it == null || it == "auto" } ?: "en"
        return mapOf(
            "error_code" to "0", "error_msg" to "success",
            "data" to mapOf(
                "from" to from, "to" to (parts["to"]?.let { String(it) } ?: "zh"), "content" to content,
                "sumSrc" to lines.joinToString("\n") { it.text },
                "sumDst" to lines.joinToString("\n") { STAND_IN_MARK + it.text }, "pasteImg" to ""
            )
        )
    }

    /**
     * The picture's colours, most covered first (share of the pixels as the score), named after
     * the kind of thing asked for, with the picture's size.
     */
    private fun recognition(path: String, image: ByteArray, topNum: Int): Any? {
        val noun = when (path) {
            "/rest/2.0/image-classify/v2/advanced_general" -> "物体"
            "/rest/2.0/image-classify/v1/plant" -> "植物"
            "/rest/2.0/image-classify/v1/classify/ingredient" -> "食材"
            "/rest/2.0/image-classify/v1/animal" -> "动物"
            "/rest/2.0/image-classify/v2/dish" -> "菜品"
            else -> return null
        }
        val picture = ImageIO.read(ByteArrayInputStream(image))
            ?: return mapOf("error_code" to 216201, "error_msg" to "image format error")
        val counts = LinkedHashMap<String, Int>()
        // Scores here are a colour's share of sampled pixels, not confidence in a recognised thing
        // as at Baidu. Sampling keeps about 200×200 points whatever the size: a 400×400 picture
        // gives 160000 / 40000 = 4, square root 2, so every second pixel both ways, 40000 samples.
        // A picture under 40000 pixels gives a step below 1, raised to 1, so every pixel is read.
        val step = maxOf(1, (picture.width * picture.height / 40000.0).let { Math.sqrt(it).toInt() })
        var total = 0
        for (y in 0 until picture.height step step) for (x in 0 until picture.width step step) {
            val name = colourName(picture.getRGB(x, y))
            counts[name] = (counts[name] ?: 0) + 1
            total++
        }
        val size = "${picture.width}×${picture.height}"
        val top = counts.entries.sortedByDescending { it.value }.take(maxOf(1, topNum))
        val result = top.map {
            val name = "${it.key}${noun}（$size）"
            val score = Math.round(it.value * 10000.0 / total) / 10000.0
            when (noun) {
                "物体" -> mapOf("keyword" to name, "score" to score, "root" to "颜色-${it.key}")
                "动物" -> mapOf("name" to name, "score" to score.toString())
                "菜品" -> mapOf("name" to name, "probability" to score.toString(), "has_calorie" to false)
                else -> mapOf("name" to name, "score" to score)
            }
        }
        return mapOf("log_id" to logId(), "result_num" to result.size, "result" to result)
    }

    private class Line(val text: String, val left: Int, val top: Int, val right: Int, val bottom: Int)

    /**
     * The text lines tesseract reads, with their boxes; null when the bytes are no picture.
     */
    private fun readLines(image: ByteArray): List<Line>? {
        if (ImageIO.read(ByteArrayInputStream(image)) == null) return null
        val file = File.createTempFile("standin-baidu", ".img")
        try {
            file.writeBytes(image)
            val process = ProcessBuilder(TESSERACT, file.absolutePath, "stdout", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
            process.environment()["OMP_THREAD_LIMIT"] = "1"
            val tsv = process.start().inputStream.bufferedReader().readText()
            val lines = LinkedHashMap<String, MutableList<List<String>>>()
            for (row in tsv.lines().drop(1)) {
                val c = row.split("\t")
                if (c.size < 12 || c[0] != "5" || c[11].isBlank()) continue
                lines.getOrPut("${c[1]}.${c[2]}.${c[3]}.${c[4]}") { mutableListOf() }.add(c)
            }
            return lines.values.map { words ->
                Line(
                    words.joinToString(" ") { it[11].trim() },
                    words.minOf { it[6].toInt() }, words.minOf { it[7].toInt() },
                    words.maxOf { it[6].toInt() + it[8].toInt() }, words.maxOf { it[7].toInt() + it[9].toInt() }
                )
            }
        } finally {
            file.delete()
        }
    }

    private fun logId() = System.nanoTime() and 0x7fffffffffffL

    companion object {
        /** What every stand-in translation starts with, so it can't pass for a real one. */
        const val STAND_IN_MARK = "【模拟译文】"

        /** tesseract's path, a setting: the system property "mfsmcl.tesseract" or "tesseract" on the PATH. */
        @JvmStatic
        var TESSERACT: String = System.getProperty("mfsmcl.tesseract") ?: "tesseract"

        @JvmStatic
        fun start(): StandInBaiduServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val standIn = StandInBaiduServer(server)
            server.createContext("/") { standIn.handle(it) }
            server.start()
            BaiduApi.baseUrl = "http://127.0.0.1:${standIn.port}/"
            return standIn
        }

        private fun form(text: String?): Map<String, String> =
            text.orEmpty().split("&").filter { it.contains("=") }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }

        /** The parts of a multipart/form-data body by name. */
        private fun multipart(contentType: String, body: ByteArray): Map<String, ByteArray> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return emptyMap()
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }.toMap()
        }

        private fun colourName(rgb: Int): String {
            val hsb = java.awt.Color.RGBtoHSB(rgb shr 16 and 255, rgb shr 8 and 255, rgb and 255, null)
            val hue = hsb[0] * 360
            return when {
                hsb[2] < 0.2f -> "黑色"
                hsb[1] < 0.15f -> if (hsb[2] > 0.85f) "白色" else "灰色"
                hue < 15 || hue >= 340 -> "红色"
                hue < 45 -> "橙色"
                hue < 70 -> "黄色"
                hue < 160 -> "绿色"
                hue < 200 -> "青色"
                hue < 260 -> "蓝色"
                hue < 300 -> "紫色"
                else -> "粉色"
            }
        }
    }
}
