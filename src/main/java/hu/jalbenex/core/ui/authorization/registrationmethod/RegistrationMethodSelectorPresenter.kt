/*
 * Runs an identity provider's sign-up/in on the IO dispatcher and returns the interactor's result
 * unchanged.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The selector's backend call: an identity provider's sign-up/in. */
class RegistrationMethodSelectorPresenter @Inject constructor(
    private val authorizationInteractor: AuthorizationInteractor,
) {
    /**
     * withContext moves the call off the caller's dispatcher, such as the view model's main-thread
     * scope.
     */
    suspend fun signUpInSocial(signUpInRequest: IdpSignUpInDto) = withContext(Dispatchers.IO) {
        authorizationInteractor.signUpInSocial(signUpInRequest)
    }
}
