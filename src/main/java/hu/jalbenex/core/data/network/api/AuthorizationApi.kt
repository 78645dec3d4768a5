/*
 * Retrofit interface for the auth endpoints: native registration and login, token refresh,
 * identity-provider sign-up-or-in, public key lookup and verification resend. Each call is a
 * suspend function that returns the raw Response. An HTTP error status therefore arrives as a
 * status code instead of an exception, and the caller must check it together with the BaseResponse
 * body.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.ResendVerificationRequest
import hu.jalbenex.core.data.network.model.auth.TokenRefreshRequest
import hu.jalbenex.core.data.network.model.auth.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthorizationApi {
    /**
     * Registration and login both return a LoginResult and differ only in their request type.
     */
    @POST("api/auth/native/register/v0")
    suspend fun postRegisterNative(@Body request: RegisterUserNativeRequest): Response<BaseResponse<LoginResult>>

    @POST("api/auth/native/login/v0")
    suspend fun postLoginNative(@Body request: LoginUserNativeRequest): Response<BaseResponse<LoginResult>>

    @POST("api/auth/token/refresh/v0")
    suspend fun postRefreshToken(@Body request: TokenRefreshRequest): Response<BaseResponse<TokenResponse>>

    @POST("api/auth/idp/signupin/v0")
    suspend fun signUpInSocial(@Body dto: IdpSignUpInDto): Response<BaseResponse<IdpSignUpInResultDto>>

    /**
     * Takes no request body; the public key arrives inside the BaseResponse wrapper.
     */
    @GET("api/auth/crypt/publickey/v0")
    suspend fun getPublicKey(): Response<BaseResponse<PublicKeyResponse>>

    /** Sends the account-verification e-mail again (unverified accounts can't log in). */
    @POST("api/auth/native/verification/resend/v0")
    suspend fun resendVerificationEmail(@Body request: ResendVerificationRequest): Response<BaseResponse<Any>>
}
