// The app's backend replacement (not the real service): a small HTTP server on 127.0.0.1 that
// serves the paths of com.welsalia.common.net.AhzyApi, api.AdvertisingApi, the agreement link
// and the statistics/log upload. It keeps every request it is sent (feedback, complaints, events,
// logs, advertising uploads, logins, orders) in memory and answers from that and from the plain
// data file stubs/backend/data.json, where "{host}" stands for this server's own address.
// Answers use the common envelope {"code", "msg", "data"} (AhzyCommonResponse); an error answers
// the same envelope with the HTTP status as code. A device-number login (JSON body "deviceNum")
// gets a token that expires after the data file's tokenLifetimeSeconds (an expired one answers
// 424, and the refresh token gets a new one); every order answers unpaid and every pay or sign
// query answers unpaid.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * handle records each exchange, then either serves a static entry of the data file or wraps what
 * answer returns in the envelope; an ApiError sets both the HTTP status and the envelope code, and
 * any other exception answers 400. answer picks a helper by exact path or by prefix and suffix.
 * The helpers share the in-memory maps: users by device number, access and refresh tokens, orders
 * by trade number, sign records. One counter, ids, numbers users, sign records, order numbers and
 * complaints alike. The server starts listening in init, so a constructed instance already answers
 * until stop.
 */
class BackendServer(port: Int = 0, dataFile: File = File("stubs/backend/data.json")) {

    /** One request as it arrived; params holds the query values and, for a form, its fields;
     *  header names are matched ignoring case. */
    class Received(
        val method: String,
        val path: String,
        val params: Map<String, List<String>>,
        val headers: Map<String, String>,
        val body: String
    ) {
        /**
         * When a form field and a query value share a name, the list holds only the form's values
         * (see handle), so this gives the form's first one.
         */
        fun param(name: String): String? = params[name]?.firstOrNull()
    }

    /**
     * status becomes both the HTTP status and the envelope's code.
     */
    private class ApiError(val status: Int, message: String) : Exception(message)

    /**
     * serializeNulls keeps null fields such as avatarUrl and a null data as explicit JSON nulls;
     * Gson drops them by default.
     */
    private val gson = GsonBuilder().serializeNulls().create()
    /**
     * Bound to loopback only; with port 0 the system picks a free port, which the port property
     * then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    private val data: JsonObject =
        JsonParser.parseString(dataFile.readText().replace("{host}", baseUrl)).asJsonObject

    /**
     * Read by received from other threads while the handler appends, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<Received>()
    private val users = ConcurrentHashMap<String, JsonObject>()
    /** Access token to its user and the time (ms) it expires. */
    private val accessTokens = ConcurrentHashMap<String, Pair<JsonObject, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, JsonObject>()
    private val orders = ConcurrentHashMap<String, JsonObject>()
    private val signs = ConcurrentHashMap<String, JsonObject>()
    private val ids = AtomicLong()

    init {
        // The root context matches every path, so all requests reach handle.
        server.createContext("/") { handle(it) }
        server.start()
    }

    /** The requests received on this path, oldest first. */
    fun received(path: String): List<Received> = requests.filter { it.path == path }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        // The body is read in full before anything else, so it is available both for form decoding
        // and for bodyObject.
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val isForm = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        // Map plus lets the right side win, so a form field replaces the query's values of the
        // same name rather than adding to them.
        val params = decode(uri.rawQuery) + (if (isForm) decode(body) else emptyMap())
        // Only the first value of each header is kept.
        val headers = exchange.requestHeaders.entries.associateTo(TreeMap(String.CASE_INSENSITIVE_ORDER)) { it.key to it.value.first() }
        val request = Received(exchange.requestMethod, uri.path, params, headers, body)
        // Recorded before answering, so failing requests are kept too and received counts include
        // the current one.
        requests.add(request)
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            if (request.path.startsWith("/static/")) {
                val name = request.path.removePrefix("/static/")
                // A name missing from the static object answers 404 in the JSON envelope.
                val value = data.getAsJsonObject("static").get(name)?.asString ?: throw ApiError(404, "not found")
                if (name.endsWith(".png")) {
                    type = "image/png"
                    // A .png entry is stored as Base64 text and sent as decoded bytes; every other
                    // name is sent as HTML.
                    Base64.getDecoder().decode(value)
                } else {
                    type = "text/html; charset=utf-8"
                    value.toByteArray()
                }
            } else {
                envelope(200, "success", answer(request))
            }
        } catch (e: ApiError) {
            status = e.status
            envelope(e.status, e.message, null)
        } catch (e: Exception) {
            // Covers malformed JSON bodies and non-numeric ids, for example; the exception text
            // becomes msg.
            status = 400
            envelope(400, e.toString(), null)
        }
        exchange.responseHeaders.set("Content-Type", type)
        // Each answer closes its connection: no client keeps a pooled one to a server since stopped.
        exchange.responseHeaders.set("Connection", "close")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(request: Received): JsonElement? {
        val path = request.path
        return when {
            path == "/auth/oauth2/token" -> token(request)
            path == "/auth/token/logout" -> {
                // Only the access token is dropped; the refresh token stays usable. Answers null
                // data even without an Authorization header.
                tokenOf(request)?.let { accessTokens.remove(it) }
                null
            }
            path == "/user-centre/app/info" -> userOf(request)
            // Needs no token: looks the user up by the deviceNum parameter, and an unknown device
            // gives null data.
            path == "/user-centre/app/account/log/auth/type" ->
                request.param("deviceNum")?.let { users[it] }?.let {
                    obj("deviceNum" to it["deviceNum"], "loginType" to it["loginType"], "nickName" to it["nickName"], "lastLoginTime" to it["lastLoginTime"])
                }
            path == "/pay-centre/app/goods/v1/group-test/type/not" -> goods(request.param("type"), null)
            // For /pay-centre/app/goods/group/type/7/not the group id is 7.
            path.startsWith("/pay-centre/app/goods/group/type/") && path.endsWith("/not") ->
                goods(request.param("type"), path.removePrefix("/pay-centre/app/goods/group/type/").removeSuffix("/not"))
            path == "/pay-centre/app/ali_pay_renewal/first_discount" -> {
                val discounted = data.getAsJsonArray("firstDiscountIds").map { it.asLong }
                // ids may repeat (ids=1&ids=2); only those listed in firstDiscountIds come back,
                // and a non-numeric id answers 400.
                gson.toJsonTree(request.params["ids"].orEmpty().map { it.toLong() }.filter { it in discounted })
            }
            // Orders: the ones without "/not" need a signed-in user. Every order stays unpaid.
            path == "/pay-centre/app/pay/transactions" || path == "/pay-centre/app/pay/alipay/transactions" ||
                path == "/pay-centre/app/ali_pay_renewal/pay_and_sign" || path == "/pay-centre/app/huifu-pay/place-order" ||
                path == "/pay-centre/app/fuiou-pay/token" -> {
                // Called only for its check: no valid token throws 401, an expired one 424.
                userOf(request)
                order(request)
            }
            path == "/pay-centre/app/pay/transactions/not" || path == "/pay-centre/app/pay/alipay/transactions/not" -> order(request)
            path == "/pay-centre/app/pay/alipay/transactions/query" -> {
                userOf(request)
                // This query answers a bare boolean, while the /not variant below answers the
                // whole order object; an unknown trade number reads as unpaid.
                JsonPrimitive(orderStatus(request.param("outTradeNo"))["paid"].asBoolean)
            }
            path == "/pay-centre/app/pay/alipay/transactions/query/not" -> orderStatus(request.param("outTradeNo"))
            path == "/pay-centre/app/ali_pay_renewal/apply_sign" -> {
                userOf(request)
                val sign = bodyObject(request)
                val recordId = ids.incrementAndGet().toString()
                // Stored under the string key but sent back as a number.
                sign.addProperty("recordId", recordId.toLong())
                sign.addProperty("status", "UNSIGNED")
                sign.addProperty("signed", false)
                signs[recordId] = sign
                sign
            }
            path == "/pay-centre/app/ali_pay_renewal/query_sign" -> {
                userOf(request)
                val recordId = request.param("recordId")
                // An unknown or missing recordId gets an unsigned placeholder that is not stored;
                // its recordId is null when not numeric.
                recordId?.let { signs[it] } ?: obj("recordId" to recordId?.toLongOrNull(), "status" to "UNSIGNED", "signed" to false)
            }
            // The complaint itself is only kept in the request list.
            path == "/pay-centre/app/complains/v1/submit" -> obj("id" to ids.incrementAndGet(), "status" to "SUBMITTED")
            // A key missing from the data file answers with null data.
            path == "/product/app/ma_jia_owner/email" -> data["ownerEmail"]
            path == "/product-config/app/ad_op/agreement/link" -> data["agreementLink"]
            path == "/product-config/app/ad_op/member/agreement" -> data["memberAgreement"]
            path == "/product-config/app/ad_op/info" -> data["adOptionInfo"]
            path == "/product-config/app/ad_op/new_update" -> data["updateInfo"]
            path == "/product-config/app/ad_material/one" -> data["auditAdMaterial"]
            path == "/product-config/app/news/link/info" -> data["searchAd"]
            path == "/product-config/app/news/report/one" -> data["searchDemoConfig"]
            // Kept uploads: feedback, device shield records, statistics and log lists, track events.
            path == "/product-config/app/app_opinion_feedback/app" || path == "/product-config/app/device_shield_record" ||
                path == "/product-config/app/login_log/list" || path.startsWith("/track-event/app/data/collect/") -> null
            // api.AdvertisingApi
            path == "/store-advertising/app/event_op/list" -> data["storeAdvertisingEventOps"]
            // The record id is the number of requests received on this path, this one included:
            // the first upload gets 1.
            path == "/store-advertising/app/user_action/upload" || path == "/store-advertising/app/ad_income/collect" ->
                obj("recordId" to received(path).size.toLong())
            else -> throw ApiError(404, "no such path: $path")
        }
    }

    /** Device-number login and token refresh; other sign-in kinds have no provider here. */
    private fun token(request: Received): JsonElement {
        if (request.param("grant_type") == "refresh_token") {
            // The refresh token is removed on use, so it works once; reusing it answers 401. The
            // old access token stays valid until it expires.
            val user = request.param("refresh_token")?.let { refreshTokens.remove(it) } ?: throw ApiError(401, "refresh_token 无效")
            return issueToken(user)
        }
        val loginReq = bodyObject(request)
        val deviceNum = loginReq["deviceNum"]?.takeUnless { it.isJsonNull }?.asString
        // Requests carrying umAppkey, a code or a phone are refused even when a device number is
        // present.
        if (deviceNum.isNullOrEmpty() || request.param("umAppkey") != null || loginReq.has("code") || loginReq.has("phone")) {
            throw ApiError(400, "暂不支持该登录方式")
        }
        // A known device number reuses its user object, which every token of that user shares, so
        // the new lastLoginTime shows in all of them.
        val user = users.getOrPut(deviceNum) {
            val id = ids.incrementAndGet()
            obj("id" to id, "nickName" to "用户$id", "avatarUrl" to null, "phone" to null, "deviceNum" to deviceNum,
                "loginType" to "DEVICE_NUM", "mStatus" to false, "expireTime" to null)
        }
        user.addProperty("lastLoginTime", System.currentTimeMillis())
        return issueToken(user)
    }

    private fun issueToken(user: JsonObject): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val lifetime = data["tokenLifetimeSeconds"].asLong
        // With a lifetime of 3600 the token expires 3,600,000 ms after issue.
        accessTokens[access] = user to System.currentTimeMillis() + lifetime * 1000
        refreshTokens[refresh] = user
        return obj("access_token" to access, "token_type" to "bearer", "refresh_token" to refresh,
            "expires_in" to lifetime, "scope" to "user", "user_info" to user)
    }

    private fun tokenOf(request: Received): String? =
        request.headers["Authorization"]?.substringAfterLast(' ')

    private fun userOf(request: Received): JsonObject {
        // No header or an unknown token answers 401; an expired token answers 424 and stays in the
        // map.
        val (user, expiresAt) = tokenOf(request)?.let { accessTokens[it] } ?: throw ApiError(401, "未登录")
        if (System.currentTimeMillis() >= expiresAt) throw ApiError(424, "登录已过期")
        return user
    }

    /** Goods of the data file; a good without "type" or "groupId" matches any. */
    private fun goods(type: String?, groupId: String?): JsonArray {
        val result = JsonArray()
        // Example: a good with type 1 and no groupId matches type 1 in any group, but not type 2.
        data.getAsJsonArray("goods").map { it.asJsonObject }
            .filter { good -> good["type"].let { it == null || it.asString == type } }
            .filter { good -> groupId == null || good["groupId"].let { it == null || it.asString == groupId } }
            .forEach { result.add(it) }
        return result
    }

    private fun order(request: Received): JsonObject {
        val order = bodyObject(request)
        // The letter T, then the current milliseconds and the counter written together, so numbers
        // do not repeat within a run.
        val outTradeNo = "T" + System.currentTimeMillis() + ids.incrementAndGet()
        order.addProperty("outTradeNo", outTradeNo)
        // Nothing in this server ever marks an order paid.
        order.addProperty("status", "UNPAID")
        order.addProperty("paid", false)
        orders[outTradeNo] = order
        return order
    }

    private fun orderStatus(outTradeNo: String?): JsonObject =
        outTradeNo?.let { orders[it] } ?: obj("outTradeNo" to outTradeNo, "status" to "UNPAID", "paid" to false)

    private fun bodyObject(request: Received): JsonObject =
        if (request.body.isBlank()) JsonObject() else JsonParser.parseString(request.body).asJsonObject

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        // JsonElements are added as they are, null as JSON null, and any other value through Gson.
        pairs.forEach { (key, value) -> add(key, value as? JsonElement ?: if (value == null) JsonNull.INSTANCE else gson.toJsonTree(value)) }
    }

    private fun envelope(code: Int, msg: String?, data: JsonElement?): ByteArray =
        gson.toJson(obj("code" to code, "msg" to msg, "data" to data)).toByteArray()

    private fun decode(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            // A pair without '=' gets an empty value, and repeated names collect in order: a=1&a=2
            // gives a to [1, 2]. A null or empty query gives an empty map.
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })
}

/** Starts the backend replacement: args = [port (default 8089), data file]; it runs until stopped. */
fun main(args: Array<String>) {
    // A non-numeric port argument throws before the server starts.
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8089, File(args.getOrNull(1) ?: "stubs/backend/data.json"))
    println("Backend replacement listening on ${server.baseUrl}")
}
