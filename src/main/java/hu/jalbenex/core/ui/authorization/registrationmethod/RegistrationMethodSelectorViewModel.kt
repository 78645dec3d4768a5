/*
 * Sends an identity provider's sign-up to the backend and turns each outcome of
 * handleSocialSignUpInResult into an event for the selector screen. Every outcome returns the
 * state to MethodSelectorIdle. A sign-in keeps the tokens and the customer, and a user who still
 * has to register gets the original request back inside a Social mode.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod

import androidx.lifecycle.viewModelScope
import app.di.factory.IdpSignUpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.authorization.handleSocialSignUpInResult
import hu.jalbenex.core.ui.authorization.registration.Social
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the registration method selector: signs up or in with an identity provider; a
 * known user is signed in, a new one goes on to the registration form.
 */
@HiltViewModel
class RegistrationMethodSelectorViewModel @Inject constructor(
    private val presenter: RegistrationMethodSelectorPresenter,
    val idpSignUpHelper: IdpSignUpHelper,
    private val persistentDataSource: PersistentDataSource,
) : CoreViewModel<RegistrationMethodSelectorViewState>(MethodSelectorIdle) {

    object SignedIn : UIEvent

    object SignUpFailed : UIEvent

    /**
     * Typed to Social, so the form opened by this event always runs in the provider mode.
     */
    class Register(val registrationMode: Social) : UIEvent

    fun signUpIn(signUpInDto: IdpSignUpInDto) {
        // Set before the coroutine starts, so the overlay appears at once.
        setState(MethodSelectorLoading)
        viewModelScope.launch {
            // The unchanged request is kept in Social so the registration screen can resend it
            // with the entered user data.
            handleSocialSignUpInResult(
                presenter.signUpInSocial(signUpInDto),
                onError = {
                    setState(MethodSelectorIdle)
                    postQueuedEvent(SignUpFailed)
                },
                setState = { setState(MethodSelectorIdle) },
                onSignedIn = { tokens, customer ->
                    persistentDataSource.saveResponseToken(tokens)
                    persistentDataSource.keepCustomer(customer)
                    setState(MethodSelectorIdle)
                    postQueuedEvent(SignedIn)
                },
                onClientRegistered = { data ->
                    setState(MethodSelectorIdle)
                    postQueuedEvent(Register(Social(signUpInDto, data)))
                },
            )
        }
    }
}
