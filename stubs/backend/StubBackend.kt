/*
 * Stub backend for local runs and tests. It stands in for the content CDN (catalog and
 * announcements JSON with ETag checks, Remote Config values, and the images, previews, sound banks
 * and media the catalog names) and for the Firebase callable functions, where redeemCode refuses
 * every code. It serves the folder stubs/backend/data (relative to the working directory) on
 * 127.0.0.1:BuildKonfig.STUB_PORT with the JDK's HttpServer. In JSON files the token {{CDN}} is
 * replaced by BuildKonfig.CDN_BASE_URL, so the data names no host itself.
 */
package backend

import com.evnovel.evnovel.BuildKonfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

/** The stub server; [start] and [stop] may be called from tests. */
object StubBackend {
    private var server: HttpServer? = null

    /** One line per request served, e.g. "HEAD /avalir/… 304". */
    val requestLog = CopyOnWriteArrayList<String>()

    /** Starts serving [dataDir] on [port]; does nothing if already running. */
    @Synchronized
    fun start(port: Int = BuildKonfig.STUB_PORT, dataDir: File = File("stubs/backend/data")) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it, dataDir) } }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange, dataDir: File) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val status = when {
            method == "POST" && path.endsWith("/us-central1/redeemCode") -> refuseCode(exchange)
            method == "GET" || method == "HEAD" -> serveFile(exchange, resolve(dataDir, path), method == "HEAD")
            else -> send(exchange, 405, null)
        }
        requestLog += "$method $path $status"
        println("[stub-backend] $method $path $status")
    }

    /** Maps a URL path to a data file; the platform and version segments of the CDN paths are not used. */
    private fun resolve(dataDir: File, path: String): File? {
        val relative = when {
            path.matches(Regex("/avalir/catalog/[^/]+/[^/]+/latest/[^/]+/final-catalog\\.json")) -> "final-catalog.json"
            path.matches(Regex("/avalir/announcements/[^/]+/[^/]+/[^/]+/announcements\\.json")) -> "announcements.json"
            else -> Regex("/avalir/catalog/[^/]+/[^/]+/[0-9.]+/(.+)").matchEntire(path)?.let { "content/${it.groupValues[1]}" }
                ?: path.removePrefix("/")
        }
        val file = File(dataDir, relative).canonicalFile
        return file.takeIf { it.isFile && it.path.startsWith(dataDir.canonicalPath) }
    }

    /** Sends the file with a content ETag; answers 304 when If-None-Match carries that ETag. */
    private fun serveFile(exchange: HttpExchange, file: File?, headOnly: Boolean): Int {
        if (file == null) return send(exchange, 404, null)
        var bytes = file.readBytes()
        if (file.extension == "json") bytes = bytes.decodeToString().replace("{{CDN}}", BuildKonfig.CDN_BASE_URL).encodeToByteArray()
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(bytes).take(8).joinToString("") { "%02x".format(it) } + "\""
        exchange.responseHeaders.add("ETag", etag)
        exchange.responseHeaders.add("Content-Type", contentType(file.extension))
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) return send(exchange, 304, null)
        return send(exchange, 200, if (headOnly) null else bytes)
    }

    /** The callable error envelope for a code that does not exist: every code is refused. */
    private fun refuseCode(exchange: HttpExchange): Int {
        exchange.requestBody.readBytes()
        exchange.responseHeaders.add("Content-Type", "application/json")
        return send(exchange, 404, """{"error":{"status":"NOT_FOUND","message":"Code not found"}}""".encodeToByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray?): Int {
        exchange.sendResponseHeaders(status, if (body == null || body.isEmpty()) -1 else body.size.toLong())
        body?.let { exchange.responseBody.write(it) }
        return status
    }

    private fun contentType(extension: String) = when (extension) {
        "json" -> "application/json"
        "png" -> "image/png"
        "wav" -> "audio/wav"
        "ogg" -> "audio/ogg"
        else -> "application/octet-stream"
    }
}

/** Runs the stub backend until the process is stopped. */
fun main() {
    StubBackend.start()
    println("[stub-backend] serving stubs/backend/data on ${BuildKonfig.CDN_BASE_URL}")
    Thread.currentThread().join()
}
