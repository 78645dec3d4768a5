package hu.jalbenex.core.ui.authorization.registration

import android.util.Base64
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.EncryptionUtil
import javax.inject.Inject

/**
 * Backend calls of the registration: the valid phone prefixes, the e-mail registration and the end of
 * an identity provider's sign-up.
 */
class RegistrationPresenter @Inject constructor(
    private val authorizationInteractor: AuthorizationInteractor,
    private val customerInteractor: CustomerInteractor,
) {

    suspend fun getPhonePrefixes() = customerInteractor.getValidPhonePrefixes()

    /**
     * Registers with e-mail; the password goes out encrypted with the backend's public key, as for
     * login. A failed key fetch is returned as it is.
     */
    suspend fun register(
        clientId: String,
        language: String,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
    ): NetworkInteractorResult<*> {
        val key = authorizationInteractor.getPublicKey()
        if (key !is NetworkInteractorResult.Success) {
            return key
        }
        val publicKey = (key.value as PublicKeyResponse).publicKey
        val encryptedPassword = Base64.encodeToString(EncryptionUtil.encrypt(publicKey, password), Base64.NO_WRAP)
        return authorizationInteractor.registerUser(
            RegisterUserNativeRequest(clientId, language, email, encryptedPassword, firstName, lastName, phoneNumber)
        )
    }

    /** Finishes an identity provider's sign-up with the entered registration data. */
    suspend fun signUpInSocial(signUpInDto: IdpSignUpInDto) = authorizationInteractor.signUpInSocial(signUpInDto)
}
