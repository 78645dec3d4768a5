/*
 * Retrofit description of the trip upload. It POSTs a JSON request body with caller-supplied auth
 * headers plus hash, user id, user type and user agent headers, and returns a Call whose body is
 * read as SendReportResponse.
 */
package com.brilabex.driving.core.report

import com.brilabex.driving.core.common.Utils

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface ReportingApi {

    @POST("api/v3/trip/save")
    fun sendTrip(
        @HeaderMap authHeaders: Map<String, String>,
        @Header("X-REQ-CHCK") tripHash: String,
        @Header("X-EXTERNAL-USER-ID") userId: String,
        @Header("X-EXTERNAL-USER-TYPE") userType: String,
        @Header("User-Agent") userAgent: String = Utils.userAgent,
        @Body jsonFile: RequestBody
    ): Call<SendReportResponse>
}
