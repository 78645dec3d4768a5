package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.ResendVerificationRequest
import hu.jalbenex.core.data.network.model.auth.TokenRefreshRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sign-in calls of AuthorizationApi. None of them waits for a token refresh on 401: they run
 * without a valid token, and the refresh itself answers 401 when the session is over.
 */
@Singleton
class AuthorizationInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    suspend fun getPublicKey() = execute(refreshOnUnauthorized = false) { apiService.authorizationApi.getPublicKey() }

    suspend fun loginUser(request: LoginUserNativeRequest) =
        execute(refreshOnUnauthorized = false) { apiService.authorizationApi.postLoginNative(request) }

    suspend fun refreshToken(request: TokenRefreshRequest) =
        execute(refreshOnUnauthorized = false) { apiService.authorizationApi.postRefreshToken(request) }

    suspend fun signUpInSocial(dto: IdpSignUpInDto) =
        execute(refreshOnUnauthorized = false) { apiService.authorizationApi.signUpInSocial(dto) }

    /** The same call as [signUpInSocial], under the name AuthorizationHolder uses. */
    suspend fun signUpIn(dto: IdpSignUpInDto) = signUpInSocial(dto)

    // Sign-up
    suspend fun registerUser(request: RegisterUserNativeRequest) =
        execute(refreshOnUnauthorized = false) { apiService.authorizationApi.postRegisterNative(request) }

    // Unverified account
    suspend fun resendVerificationEmail(email: String) =
        execute(refreshOnUnauthorized = false) {
            apiService.authorizationApi.resendVerificationEmail(ResendVerificationRequest(email))
        }
}
