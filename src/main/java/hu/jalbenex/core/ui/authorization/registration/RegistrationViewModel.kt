/*
 * Validates the registration form, calls the presenter and turns the outcome into one-shot events
 * for the fragment. The accepted phone prefixes are loaded once at creation and kept in
 * phonePrefixes; every RegistrationForm state repeats them and both validations use them. Each
 * request sets RegistrationLoading and returns to RegistrationForm when the answer arrives. It
 * then saves the tokens and posts Registered, or posts ShowError with a message resource.
 */
package hu.jalbenex.core.ui.authorization.registration

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.di.factory.LanguageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.ui.authorization.handleSocialSignUpInResult
import hu.jalbenex.core.util.ClientIdProvider
import hu.jalbenex.core.util.password.isValidPassword
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * E-mail registration: names, e-mail, password and a phone number with one of the prefixes the
 * backend accepts; or, after an identity provider's sign-up, names and phone number only. A registered
 * user's tokens are kept and the sign-up goes on to its success screen.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val presenter: RegistrationPresenter,
    private val clientIdProvider: ClientIdProvider,
    private val languageManager: LanguageManager,
    private val persistentDataSource: PersistentDataSource,
) : CoreViewModel<RegistrationViewState>(RegistrationForm(emptyList())) {

    /**
     * Carries the string resource the fragment shows as a toast.
     */
    class ShowError(@StringRes val messageRes: Int) : UIEvent

    object Registered : UIEvent

    /**
     * Stays empty if loading fails; then any non-blank phone number is rejected with the prefix
     * error.
     */
    private var phonePrefixes: List<String> = emptyList()

    init {
        viewModelScope.launch {
            val result = presenter.getPhonePrefixes()
            if (result is NetworkInteractorResult.Success) {
                phonePrefixes = result.value
                setState(RegistrationForm(phonePrefixes))
            }
        }
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phonePrefix: String,
        phone: String,
        termsAccepted: Boolean,
    ) {
        // The first failing check decides the message, so a blank name hides a bad e-mail. A blank
        // phone skips the prefix check: the phone is optional and goes out as null.
        val error = when {
            firstName.isBlank() || lastName.isBlank() || email.isBlank() -> R.string.registration_error_empty_field
            !email.contains('@') -> R.string.registration_error_email
            !isValidPassword(password) -> R.string.registration_error_password
            phone.isNotBlank() && phonePrefix !in phonePrefixes -> R.string.registration_error_phone_prefix
            !termsAccepted -> R.string.registration_error_terms
            else -> null
        }
        if (error != null) {
            postQueuedEvent(ShowError(error))
            return
        }
        viewModelScope.launch {
            setState(RegistrationLoading)
            // Names and e-mail are trimmed, and the password is sent as typed; prefix "+36" and
            // phone " 301234567 " give "+36301234567".
            val result = presenter.register(
                clientIdProvider.getClientId(),
                languageManager.getLanguageCode(),
                email.trim(),
                password,
                firstName.trim(),
                lastName.trim(),
                phone.takeIf { it.isNotBlank() }?.let { phonePrefix + it.trim() },
            )
            // The state returns to the form before the result is handled, so the loading view
            // stops on every outcome.
            setState(RegistrationForm(phonePrefixes))
            when {
                result is NetworkInteractorResult.Success -> {
                    // The success value is cast to LoginResult, and its tokens are saved before
                    // the success event is posted.
                    persistentDataSource.saveResponseToken((result.value as LoginResult).tokens)
                    postQueuedEvent(Registered)
                }
                // Only an HTTP error with this code gets the e-mail-taken message; every other
                // failure gets the general error.
                result is NetworkInteractorResult.HttpError && result.error?.errorCode == EMAIL_ALREADY_REGISTERED ->
                    postQueuedEvent(ShowError(R.string.registration_error_email_taken))
                else -> postQueuedEvent(ShowError(R.string.error_general))
            }
        }
    }

    /**
     * Finishes an identity provider's sign-up ([social]): the names and phone number entered, the
     * e-mail the provider gave.
     */
    fun registerSocial(
        social: Social,
        firstName: String,
        lastName: String,
        phonePrefix: String,
        phone: String,
        termsAccepted: Boolean,
    ) {
        // Only names, phone prefix and terms are checked: the provider supplies the e-mail and no
        // password is set.
        val error = when {
            firstName.isBlank() || lastName.isBlank() -> R.string.registration_error_empty_field
            phone.isNotBlank() && phonePrefix !in phonePrefixes -> R.string.registration_error_phone_prefix
            !termsAccepted -> R.string.registration_error_terms
            else -> null
        }
        if (error != null) {
            postQueuedEvent(ShowError(error))
            return
        }
        // The e-mail from the provider's user data is preferred; the sign-up request's e-mail is
        // the fallback when that data is null.
        val registerUser = RegisterUserDto(
            firstName.trim(),
            lastName.trim(),
            social.registerUserData?.email ?: social.signUpInDto.email,
            phone.takeIf { it.isNotBlank() }?.let { phonePrefix + it.trim() },
        )
        viewModelScope.launch {
            setState(RegistrationLoading)
            // The original sign-up is resent with registerUser filled in. Every callback returns
            // to the form. Only onSignedIn counts as success, and a repeated onClientRegistered
            // answer is shown as a general error here.
            handleSocialSignUpInResult(
                presenter.signUpInSocial(social.signUpInDto.copy(registerUser = registerUser)),
                onError = {
                    setState(RegistrationForm(phonePrefixes))
                    postQueuedEvent(ShowError(R.string.error_general))
                },
                setState = { setState(RegistrationForm(phonePrefixes)) },
                onSignedIn = { tokens, _ ->
                    persistentDataSource.saveResponseToken(tokens)
                    setState(RegistrationForm(phonePrefixes))
                    postQueuedEvent(Registered)
                },
                onClientRegistered = {
                    setState(RegistrationForm(phonePrefixes))
                    postQueuedEvent(ShowError(R.string.error_general))
                },
            )
        }
    }

    /**
     * Compared with the error code of an HTTP error from the registration call.
     */
    private companion object {
        const val EMAIL_ALREADY_REGISTERED = "EMAIL_ALREADY_REGISTERED"
    }
}
