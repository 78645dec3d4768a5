package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Password calls of PasswordApi: ask for a code by e-mail, then set a new password with it; the
 * signed-in customer changes theirs.
 */
@Singleton
class PasswordInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    suspend fun passwordResetInit(request: NativePasswordResetInitDto) =
        execute(refreshOnUnauthorized = false) { apiService.passwordApi.resetPasswordInit(request) }

    suspend fun resetPassword(request: NativePasswordResetDto) =
        execute(refreshOnUnauthorized = false) { apiService.passwordApi.resetPassword(request) }

    suspend fun changePassword(request: NativePasswordChangeDto) =
        execute { apiService.passwordApi.changePassword(request) }
}
