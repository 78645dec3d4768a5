/*
 * Declares the Retrofit suspend calls for a user profile requirement flow: fetching the flow by
 * id, requesting a verification code resend, creating a user and validating. Each {uprId}
 * placeholder takes the given id.
 */
package com.evvorix.neodaysdk.components.upr.networking

import requests.UPRCreateUserRequestBody
import com.evvorix.neodaysdk.components.upr.classes.UPR
import com.evvorix.neodaysdk.components.upr.classes.UPRCreateUserResponse
import com.evvorix.neodaysdk.components.upr.classes.UPRResendVerificationCodeResponse
import com.evvorix.neodaysdk.components.upr.classes.UPRValidateRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UPREndpoint {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root, ignoring any path
     * segment in the base URL.
     */
    @GET("/api/1/user-profile-requirement/user-flow/{uprId}")
    suspend fun getUserFlow(@Path("uprId") uprId: String): UPR

    @POST("/api/1/magic-link/verification/request")
    suspend fun resendVerificationCode(@Body body: Map<String, String>): UPRResendVerificationCodeResponse

    @POST("/api/1/user-profile-requirement/user-flow/{uprId}/user-create")
    suspend fun createUser(
        @Path("uprId") uprId: String,
        @Body body: UPRCreateUserRequestBody
    ): UPRCreateUserResponse

    /**
     * Declared as Any, so the response is parsed without a target model type.
     */
    @POST("/api/1/user-profile-requirement/user-flow/{uprId}/validate")
    suspend fun verify(
        @Path("uprId") uprId: String,
        @Body body: UPRValidateRequestBody
    ): Any
}
