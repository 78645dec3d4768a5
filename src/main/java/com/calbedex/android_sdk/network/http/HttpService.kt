package com.calbedex.android_sdk.network.http

import android.net.Uri
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's HTTP access to its server: plain GETs against CalbedexMe's base URL that return the
 * answer's body.
 */
class HttpService private constructor() {

    val apiClient = ApiClient()

    class ApiClient internal constructor() {
        /**
         * GETs [path] (relative to the base URL) and returns the body. The widget config's cuid and
         * segments go along as query parameters. An answer other than 2xx throws IOException.
         */
        fun get(path: String, widgetConfig: CalbedexMeWidgetConfig?): String {
            val builder = Uri.parse(CalbedexMe.getInstance().baseUrl + path).buildUpon()
            widgetConfig?.cuid?.let { builder.appendQueryParameter("cuid", it) }
            widgetConfig?.primarySegment?.let { builder.appendQueryParameter(it.name, it.values.joinToString(",")) }
            widgetConfig?.secondarySegment?.let { builder.appendQueryParameter(it.name, it.values.joinToString(",")) }
            return get(builder.build().toString())
        }

        /** GETs an absolute URL and returns the body. */
        fun get(url: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP $code for $url")
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {
        private const val TIMEOUT_MS = 15_000
        private val service by lazy { HttpService() }

        fun getInstance(): HttpService = service
    }
}
