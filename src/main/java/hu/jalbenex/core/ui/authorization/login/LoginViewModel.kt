package hu.jalbenex.core.ui.authorization.login

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.authorization.AuthorizationHolder
import app.authorization.loginWithPassword
import app.di.factory.IdpSignUpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.authorization.handleLoginResult
import hu.jalbenex.core.ui.authorization.handleSocialSignUpInResult
import hu.jalbenex.core.ui.authorization.registration.Social
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.util.ClientIdProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * E-mail login: the password goes out encrypted with the backend's public key (LoginCoroutine);
 * a signed-in user's tokens and customer are kept and the screen moves on.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val presenter: LoginPresenter,
    val authorizationHolder: AuthorizationHolder,
    val clientIdProvider: ClientIdProvider,
    private val persistentDataSource: PersistentDataSource,
    val idpSignUpHelper: IdpSignUpHelper,
) : CoreViewModel<LoginViewState>(Init) {

    class ShowError(@StringRes val messageRes: Int) : UIEvent

    class ContinueSignUp(val signUpInDto: IdpSignUpInDto) : UIEvent

    object SignedIn : UIEvent

    /** Sign-in failed for a reason the error screen explains. */
    class OpenError(val errorType: ErrorType) : UIEvent

    /** A new user of an identity provider finishes the sign-up in the registration form. */
    class Register(val registrationMode: Social) : UIEvent

    /** The account's e-mail is not verified yet: the verification mail can be sent again. */
    class OpenUnverified(val email: String) : UIEvent

    /** Logs in with the entered e-mail and password; an empty field is answered with an error. */
    fun login(email: String, password: String) {
        if (email.isBlank() || password.isEmpty()) {
            emit(ShowError(R.string.login_error_empty_field))
            return
        }
        viewModelScope.launch { loginWithPassword(password, email.trim()) }
    }

    internal suspend fun login(request: LoginUserNativeRequest) {
        handleLoginResult(
            presenter.login(request),
            onError = { error ->
                setState(Init)
                val code = error?.errorCode
                when (code) {
                    INVALID_CREDENTIALS -> emit(ShowError(R.string.login_error_wrong_credentials))
                    EMAIL_NOT_VERIFIED -> emit(OpenUnverified(request.username))
                    null -> emit(ShowError(R.string.error_general))
                    else -> emit(OpenError(ErrorType.LoginError(code)))
                }
            },
            setState = { setState(Init) },
            onSignedIn = { tokens, customer ->
                persistentDataSource.saveResponseToken(tokens)
                persistentDataSource.keepCustomer(customer)
                setState(Init)
                emit(SignedIn)
            },
        )
    }

    /**
     * Signs up or in with an identity provider: a known user is signed in, a new one goes on to the
     * registration form; a provider that gave no e-mail address opens the missing e-mail screen.
     */
    fun signUpIn(signUpInDto: IdpSignUpInDto) {
        setState(Loading)
        viewModelScope.launch {
            handleSocialSignUpInResult(
                presenter.signUpInSocial(signUpInDto),
                onError = { error ->
                    setState(Init)
                    when (val code = error?.errorCode) {
                        null -> emit(ShowError(R.string.error_general))
                        IDP_EMAIL_MISSING -> emit(OpenError(ErrorType.SocialLoginMissingEmail(code)))
                        else -> emit(OpenError(ErrorType.LoginError(code)))
                    }
                },
                setState = { setState(Init) },
                onSignedIn = { tokens, customer ->
                    persistentDataSource.saveResponseToken(tokens)
                    persistentDataSource.keepCustomer(customer)
                    setState(Init)
                    emit(SignedIn)
                },
                onClientRegistered = { data ->
                    setState(Init)
                    emit(Register(Social(signUpInDto, data)))
                },
            )
        }
    }

    internal fun emit(event: UIEvent) = postQueuedEvent(event)

    private companion object {
        const val INVALID_CREDENTIALS = "INVALID_CREDENTIALS"
        const val EMAIL_NOT_VERIFIED = "EMAIL_NOT_VERIFIED"
        const val IDP_EMAIL_MISSING = "IDP_EMAIL_MISSING"
    }
}
