/*
 * Implements the auth library's HttpClient on top of OkHttp. Each request is sent asynchronously
 * as a JSON POST that carries the request's own headers plus the default headers. The result goes
 * back through the supplied callback, which runs on an OkHttp worker thread.
 */
package com.brilabex.driving.core.auth

import authlib.HttpClient
import com.brilabex.driving.Driving
import java.io.IOException
import network.RequestHeaders
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AuthHttpImpl : HttpClient {
    private val client = OkHttpClient()

    override fun sendRequest(request: HttpClient.Request, responseCallback: HttpClient.ResponseCallback) {
        // This client must not be used while test mode is enabled.
        check(!Driving.isTestModeEnabled())

        val httpRequest = Request.Builder().url(request.url()).apply {
            request.headers().forEach {
                addHeader(it.key, it.value)
            }

            val mediaType = "application/json; charset=utf-8".toMediaType()
            // prepare() runs before content() is read, so the body reflects whatever it sets up.
            request.prepare()
            method("POST", request.content().toRequestBody(mediaType))
            RequestHeaders.addDefaultHeaders(this)
        }.build()

        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null exception message arrives as the text "null".
                responseCallback.onFailure(e.message.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // A response without a body is reported with an empty string, together with its
                // HTTP code.
                val data = response.body?.string() ?: ""
                responseCallback.onResponse(response.code, data)
            }
        }
        client.newCall(httpRequest).enqueue(callback)
    }
}
