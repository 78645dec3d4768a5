/*
 * Each change fetches the backend's public key and encrypts both passwords with it, each as
 * Base64. Both go to the password endpoint in one NativePasswordChangeDto. Without a key, nothing
 * is sent.
 */
package hu.jalbenex.core.ui.profile.password

import android.util.Base64
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PasswordInteractor
import hu.jalbenex.core.util.EncryptionUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the current and the new password, each encrypted with the backend's public key as at
 * login. Calls run on Dispatchers.IO.
 */
class ChangePasswordPresenter @Inject constructor(
    private val authorizationInteractor: AuthorizationInteractor,
    private val passwordInteractor: PasswordInteractor,
) {
    suspend fun changePassword(password: String, newPassword: String): NetworkInteractorResult<Any> =
        withContext(Dispatchers.IO) {
            // A new key is fetched on every call. Any result other than Success is returned as it
            // is, and the password endpoint is not called.
            when (val key = authorizationInteractor.getPublicKey()) {
                is NetworkInteractorResult.Success -> {
                    val publicKey = (key.data as PublicKeyResponse).publicKey
                    // The DTO takes the current password first and the new one second.
                    passwordInteractor.changePassword(
                        NativePasswordChangeDto(encrypt(publicKey, password), encrypt(publicKey, newPassword))
                    )
                }
                is NetworkInteractorResult.HttpError -> key
                is NetworkInteractorResult.Exception -> key
                NetworkInteractorResult.NoContent -> NetworkInteractorResult.NoContent
            }
        }

    /**
     * The encrypted bytes become Base64. NO_WRAP keeps the output on a single line with no line
     * breaks.
     */
    private fun encrypt(publicKey: String, text: String): String =
        Base64.encodeToString(EncryptionUtil.encrypt(publicKey, text), Base64.NO_WRAP)
}
