/*
 * Gives authorization headers from a stored access token, or from a new token fetched at the auth
 * server. requestHeaders answers at once while the stored expiry lies ahead; otherwise it posts a
 * refresh request when a refresh token is stored, else a device request. sendTokenRequest stores
 * the answer's tokens and expiry, then builds the header. The listener hears SigningIn, then
 * SignedIn, or SignedOut on an HTTP or parse failure; the callback gets one result per call.
 */
package authlib

import com.brilabex.lib.auth.ErrorCode
import com.brilabex.lib.auth.SignInState
import com.brilabex.lib.auth.data.BrilabexRequestSerializer
import com.brilabex.lib.auth.data.Client
import com.brilabex.lib.auth.data.DeviceRequestSerializer
import com.brilabex.lib.auth.data.ExternalRequestSerializer
import com.brilabex.lib.auth.data.FacebookRequestSerializer
import com.brilabex.lib.auth.data.GoogleIdRequestSerializer
import com.brilabex.lib.auth.data.GoogleRequestSerializer
import com.brilabex.lib.auth.data.RefreshRequestSerializer
import com.brilabex.lib.auth.data.TokenResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import request.AuthRequest

/**
 * Signs the device in at the auth server (POST {url}token), keeps the tokens in [storage] and
 * hands out "Authorization" headers; an expired token is refreshed first.
 */
class AuthImpl(
    private val config: AuthConfig,
    private val signInStateListener: SignInStateListener,
    private val httpClient: HttpClient,
    private val storage: AuthStorage,
    private val logDebug: (String) -> Unit = {},
    private val logError: (String) -> Unit = {}
) : Auth {

    // Nulls are serialized, so request fields left null go out as JSON null.
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(AuthRequest.BrilabexRequest::class.java, BrilabexRequestSerializer())
        .registerTypeAdapter(AuthRequest.DeviceRequest::class.java, DeviceRequestSerializer())
        .registerTypeAdapter(AuthRequest.ExternalRequest::class.java, ExternalRequestSerializer())
        .registerTypeAdapter(AuthRequest.FacebookRequest::class.java, FacebookRequestSerializer())
        .registerTypeAdapter(AuthRequest.GoogleIdRequest::class.java, GoogleIdRequestSerializer())
        .registerTypeAdapter(AuthRequest.GoogleRequest::class.java, GoogleRequestSerializer())
        .registerTypeAdapter(AuthRequest.RefreshRequest::class.java, RefreshRequestSerializer())
        .create()

    private val client: Client
        get() = Client(config.clientId, null, config.appId, config.deviceId)

    override fun requestHeaders(callback: HeadersCallback) {
        val token = storage.getString(KEY_ACCESS_TOKEN, null)
        // A missing expiry reads as 0, so a token without one counts as expired.
        val expiresAt = storage.getLong(KEY_EXPIRES_AT, null) ?: 0L
        // Epoch milliseconds: with expiresAt 1_000_000 and now 999_999 the stored token is used;
        // at equal values a new one is fetched.
        if (token != null && expiresAt > System.currentTimeMillis()) {
            callback.onSuccess(headers(token))
            return
        }
        val refreshToken = storage.getString(KEY_REFRESH_TOKEN, null)
        // An empty refresh token, as left after a rejected refresh, counts as none, so the next
        // call signs the device in again.
        val request = if (refreshToken.isNullOrEmpty()) {
            AuthRequest.DeviceRequest(client)
        } else {
            AuthRequest.RefreshRequest(client, refreshToken)
        }
        // SigningIn is posted only when a request goes out.
        signInStateListener.onStateChanged(SignInState.SigningIn)
        sendTokenRequest(request, callback)
    }

    private fun sendTokenRequest(authRequest: AuthRequest, callback: HeadersCallback) {
        val httpRequest = object : HttpClient.Request() {
            override fun url(): String = config.url + TOKEN_PATH
            override fun content(): String = gson.toJson(authRequest)
        }
        httpClient.sendRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onResponse(code: Int, data: String) {
                if (code !in 200..299) {
                    // 401 and 403 map to Unauthorized; any other non-2xx code, e.g. 404 or 500,
                    // maps to ServerError.
                    val error = if (code == 401 || code == 403) ErrorCode.Unauthorized else ErrorCode.ServerError
                    logError("Token request failed with HTTP $code")
                    // Only a refresh answered below 500 (e.g. 400) blanks the refresh token; a 5xx
                    // keeps it for a later retry, and a failed device request clears nothing.
                    if (authRequest is AuthRequest.RefreshRequest && code < 500) {
                        storage.setString(KEY_REFRESH_TOKEN, "")
                        signInStateListener.onSignedOutWithoutRequest(error, "HTTP $code")
                    }
                    signInStateListener.onStateChanged(SignInState.SignedOut)
                    callback.onError(error, "HTTP $code: $data")
                    return
                }
                // Unparsable JSON becomes null and is handled like a missing access token.
                val tokens = try {
                    gson.fromJson(data, TokenResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // A 2xx answer without access_token signs out but leaves the stored tokens as they
                // are.
                if (tokens?.access_token == null) {
                    signInStateListener.onStateChanged(SignInState.SignedOut)
                    callback.onError(ErrorCode.InvalidResponse, "Token response without access token")
                    return
                }
                storage.setString(KEY_ACCESS_TOKEN, tokens.access_token)
                storage.setString(KEY_TOKEN_TYPE, tokens.token_type ?: "Bearer")
                // expires_in is in seconds: 3600 gives now + 3_600_000 ms.
                storage.setLong(KEY_EXPIRES_AT, System.currentTimeMillis() + tokens.expires_in * 1000L)
                // Without a new refresh token in the answer, the old one stays.
                tokens.refresh_token?.let { storage.setString(KEY_REFRESH_TOKEN, it) }
                logDebug("Signed in at the auth server")
                signInStateListener.onStateChanged(SignInState.SignedIn)
                callback.onSuccess(headers(tokens.access_token))
            }

            // A transport failure posts no new state and clears no token.
            override fun onFailure(message: String) {
                logError("Token request failed: $message")
                callback.onError(ErrorCode.NetworkError, message)
            }
        })
    }

    // The stored type prefixes the token, e.g. "Bearer abc"; Bearer is used when no type is
    // stored.
    private fun headers(token: String): Map<String, String> =
        mapOf("Authorization" to "${storage.getString(KEY_TOKEN_TYPE, null) ?: "Bearer"} $token")

    private companion object {
        // Appended to config.url, so that URL needs its trailing slash.
        const val TOKEN_PATH = "token"
        const val KEY_ACCESS_TOKEN = "auth.accessToken"
        const val KEY_TOKEN_TYPE = "auth.tokenType"
        const val KEY_REFRESH_TOKEN = "auth.refreshToken"
        const val KEY_EXPIRES_AT = "auth.expiresAt"
    }
}
