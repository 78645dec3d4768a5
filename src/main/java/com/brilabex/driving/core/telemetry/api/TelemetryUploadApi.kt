package com.brilabex.driving.core.telemetry.api

import com.brilabex.driving.core.common.Utils
import okhttp3.ResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.Call

/**
 * API interface for telemetry upload related endpoints.
 */
internal interface TelemetryUploadApi {
    /**
     * Sends telemetry to the server.
     *
     * @param authHeaders Additional authentication headers.
     * @param telemetryHash Hash of the telemetry.
     * @param userId User ID.
     * @param userType The type of the user.
     * @param userAgent User-Agent header value.
     * @param zipFile Telemetry zip file.
     */
    @Headers("Accept: application/json")
    @POST("api/v3/telemetry/save")
    fun sendTelemetry(
        @HeaderMap authHeaders: Map<String, String>,
        @Header("X-REQ-CHCK") telemetryHash: String,
        @Header("X-EXTERNAL-USER-ID") userId: String,
        @Header("X-EXTERNAL-USER-TYPE") userType: String,
        @Header("User-Agent") userAgent: String = Utils.userAgent,
        @Body zipFile: RequestBody,
    ): Call<ResponseBody>
}
