// Stand-in for the app's backend server, which can't be had: an in-memory HTTP server on
// 127.0.0.1 written from the app's callers. Every call is POST /api/<method> with a JSON body
// (ServerApiRepositoryImpl, ApiUtil); the member comes from the access token (Authorization
// header, or access_token in the body). Failures are HTTP 200 with result 0, as the app expects.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URI
import org.json.JSONArray
import javax.imageio.ImageIO
import org.json.JSONObject

class StubServer(val store: Store = Store.fromSeed()) {
    private val routes = HashMap<String, (Call) -> JSONObject>()
    private var server: HttpServer? = null

    init {
        StartApi(this)
        AccountApi(this)
        CatalogApi(this)
        ItemApi(this)
        FavoritesApi(this)
        BiddingApi(this)
        ShippingApi(this)
        MoneyApi(this)
        MessagesApi(this)
    }

    fun route(method: String, handler: (Call) -> JSONObject) {
        routes[method] = handler
    }

    fun start(port: Int = portOf(com.pelredor.cn.BuildConfig.API_URL)): StubServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { respond(it) } }
        http.executor = null
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/img/")) return send(exchange, 200, "image/png", placeholder)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer: JSONObject? = when {
            path == "/ip" -> JSONObject().put("ip", exchange.remoteAddress.address.hostAddress)
            path.startsWith("/api/") -> routes[path.removePrefix("/api/")]?.let { handler ->
                val params = if (body.isBlank()) JSONObject() else JSONObject(body)
                queryOf(exchange.requestURI).forEach { (k, v) -> if (!params.has(k)) params.put(k, v) }
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                    ?: params.optString("access_token")
                synchronized(store) {
                    try {
                        handler(Call(store, params, token))
                    } catch (e: Refusal) {
                        fail(e.code, e.message ?: "")
                    }
                }
            }
            else -> null
        }
        val bytes = (answer ?: JSONObject().put("error", "not found")).toString().toByteArray()
        send(exchange, if (answer == null) 404 else 200, "application/json; charset=utf-8", bytes)
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The item pictures the seed names under /img/: one solid grey square for all. */
        private val placeholder: ByteArray by lazy {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().run { color = Color(0x9E, 0x9E, 0x9E); fillRect(0, 0, 64, 64); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        fun portOf(url: String) = URI(url).port

        fun queryOf(uri: URI): Map<String, String> = (uri.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        fun ok(data: Any? = JSONObject(), paging: JSONObject? = null, message: String = "OK"): JSONObject =
            JSONObject().put("result", 1).put("status_code", "100").put("message", JSONArray().put(message))
                .put("data", data ?: JSONObject.NULL).apply { if (paging != null) put("paging", paging) }

        fun fail(code: String, message: String): JSONObject =
            JSONObject().put("result", 0).put("status_code", code).put("status_msg", message).put("data", JSONObject.NULL)

        /** A page of [rows] (page 1 first; a page past the end is empty) and its paging object. */
        fun <T> page(rows: List<T>, page: Int, limit: Int): Pair<List<T>, JSONObject> {
            val size = if (limit > 0) limit else rows.size.coerceAtLeast(1)
            val from = ((page.coerceAtLeast(1) - 1) * size).coerceAtMost(rows.size)
            val totalPage = (rows.size + size - 1) / size
            return rows.subList(from, (from + size).coerceAtMost(rows.size)) to
                JSONObject().put("total_row", rows.size).put("total_page", totalPage).put("page", page.coerceAtLeast(1))
        }
    }
}

/** A refused call: answered as result 0 with [code] and the message. */
class Refusal(val code: String, message: String) : Exception(message)

/** One API call: its parameters and, through the token, its member. */
class Call(val store: Store, val params: JSONObject, accessToken: String?) {
    val token: String = accessToken ?: ""
    fun str(key: String): String = if (params.isNull(key)) "" else params.optString(key, "")
    fun int(key: String, fallback: Int = 0): Int = params.optInt(key, fallback)

    /** The member the access token belongs to; an unknown or expired token answers 401. */
    val member: JSONObject by lazy {
        store.memberByAccessToken(token) ?: throw Refusal("401", "登录已过期")
    }
    val memberId: String get() = member.getString("member_id")
}
