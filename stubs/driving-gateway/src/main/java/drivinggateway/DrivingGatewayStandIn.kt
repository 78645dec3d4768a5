/*
 * Stand-in for the driving SDK's device gateway and its auth server, which can't be had here: a
 * plain HTTP server on loopback (127.0.0.1) keeping everything in memory. The SDK reaches it
 * through Configuration.drivingServerUrl (gateway) and BrilabexAuthConfig.Default(authUrl) (auth),
 * both pointed at this machine. It answers what the SDK calls:
 *   POST auth/token              device sign-in and refresh (authlib.AuthImpl), issues tokens
 *   POST api/v3/trip/save        trip upload (ReportingApi): zipped or plain trip JSON
 *   POST api/v3/telemetry/save   telemetry upload (TelemetryUploadApi): zipped telemetry JSON
 * Uploads need a token it issued ("Authorization: Bearer ...") and the trip/telemetry hash and
 * user headers; it does not check the hash, which is keyed with the native library's salt.
 */
package drivinggateway

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipInputStream

class DrivingGatewayStandIn {

    /** One received upload: the user headers and the JSON it carried. */
    class Upload(val userId: String, val userType: String, val json: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    private val accessTokens = mutableSetOf<String>()
    private val refreshTokens = mutableSetOf<String>()
    private val nextTripId = AtomicInteger(1)

    val trips: MutableList<Upload> = CopyOnWriteArrayList()
    val telemetry: MutableList<Upload> = CopyOnWriteArrayList()

    /** Base URL of the gateway, for Configuration.drivingServerUrl. */
    val gatewayUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Base URL of the auth server, for BrilabexAuthConfig.Default(authUrl). */
    val authUrl: String get() = "${gatewayUrl}auth/"

    init {
        server.createContext("/auth/token") { exchange -> handle(exchange) { token(exchange) } }
        server.createContext("/api/v3/trip/save") { exchange ->
            handle(exchange) { upload(exchange, trips, "trip.json") { """{"tripId":"trip-${nextTripId.getAndIncrement()}"}""" } }
        }
        server.createContext("/api/v3/telemetry/save") { exchange ->
            handle(exchange) { upload(exchange, telemetry, "telemetry.json") { "{}" } }
        }
    }

    fun start(): DrivingGatewayStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange, body: () -> Pair<Int, String>) {
        val (code, text) = if (exchange.requestMethod != "POST") 405 to "{}" else body()
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun token(exchange: HttpExchange): Pair<Int, String> {
        val request = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            ?: return 400 to "{}"
        val clientId = request.get("client_id")?.takeIf { !it.isJsonNull }?.asString
        if (clientId.isNullOrEmpty()) return 400 to """{"error":"invalid_client"}"""
        when (request.get("grant_type")?.asString) {
            "device" -> if (request.get("device_code")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) {
                return 400 to """{"error":"invalid_grant"}"""
            }
            "refresh_token" -> if (!refreshTokens.remove(request.get("refresh_token")?.asString)) {
                return 401 to """{"error":"invalid_grant"}"""
            }
            else -> return 400 to """{"error":"unsupported_grant_type"}"""
        }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        synchronized(this) {
            accessTokens.add(access)
            refreshTokens.add(refresh)
        }
        return 200 to """{"access_token":"$access","token_type":"Bearer","expires_in":3600,"refresh_token":"$refresh"}"""
    }

    private fun upload(
        exchange: HttpExchange,
        into: MutableList<Upload>,
        entryName: String,
        answer: () -> String
    ): Pair<Int, String> {
        val headers = exchange.requestHeaders
        val token = headers.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || synchronized(this) { token !in accessTokens }) return 401 to "{}"
        val userId = headers.getFirst("X-EXTERNAL-USER-ID")
        val userType = headers.getFirst("X-EXTERNAL-USER-TYPE")
        if (headers.getFirst("X-REQ-CHCK").isNullOrEmpty() || userId.isNullOrEmpty() || userType.isNullOrEmpty()) {
            return 422 to """{"errorCode":"invalidInputData"}"""
        }
        val body = exchange.requestBody.readBytes()
        val json = if (headers.getFirst("Content-Type")?.contains("zip") == true) unzip(body, entryName) else String(body)
        if (json == null || runCatching { gson.fromJson(json, JsonObject::class.java) }.getOrNull() == null) {
            return 422 to """{"errorCode":"invalidInputData"}"""
        }
        into.add(Upload(userId, userType, json))
        return 200 to answer()
    }

    private fun unzip(body: ByteArray, entryName: String): String? =
        ZipInputStream(ByteArrayInputStream(body)).use { zip ->
            generateSequence { zip.nextEntry }.firstOrNull { it.name == entryName }?.let { String(zip.readBytes()) }
        }
}
