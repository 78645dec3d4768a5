/*
 * Retrofit interface for native-account password operations: changing a password, starting a reset
 * and completing it. Each call sends its own DTO as the body, without the BaseRequest wrapper used
 * by the other APIs, and returns untyped BaseResponse data.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordApi {
    @POST("api/auth/native/password/change/v0")
    suspend fun changePassword(@Body request: NativePasswordChangeDto): Response<BaseResponse<Any>>

    @POST("api/auth/native/password/reset/init/v0")
    suspend fun resetPasswordInit(@Body request: NativePasswordResetInitDto): Response<BaseResponse<Any>>

    @POST("api/auth/native/password/reset/v0")
    suspend fun resetPassword(@Body request: NativePasswordResetDto): Response<BaseResponse<Any>>
}
