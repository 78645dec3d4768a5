/*
 * Builds the Google sign-in client and turns the results of login and social sign-up/in calls into
 * caller callbacks. Both handlers branch the same way. A Success either hands over tokens and
 * customer, or suspends for the given seconds and then passes a state string on. An HttpError
 * passes its error body, and any other result passes null. The social handler first checks for
 * registration data, which takes precedence.
 */
package hu.jalbenex.core.ui.authorization

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.NetworkErrorDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.RegisterUserDataResponse
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

import kotlinx.coroutines.delay

/**
 * Asks for the account's email and for an ID token bound to the client ID read from string
 * resources, so a sign-in through this client yields both.
 */
fun createGoogleSignInClient(context: Context): GoogleSignInClient {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(context.getString(R.string.google_sign_in_client_id))
        .build()
    return GoogleSignIn.getClient(context, gso)
}

suspend fun handleLoginResult(
    result: NetworkInteractorResult<*>,
    onError: (NetworkErrorDto?) -> Unit,
    setState: suspend (String) -> Unit,
    onSignedIn: suspend (TokenResponse, CustomerResponse) -> Unit
) {
    if (result is NetworkInteractorResult.Success) {
        // The cast throws ClassCastException if a Success carries a value of any other type.
        val value = result.value as LoginResult
        if (!value.needWait()) {
            // On this branch, tokens and customer must both be set; `!!` throws
            // NullPointerException if either is null.
            onSignedIn(value.tokens!!, value.customer!!)
        } else {
            // Wait the requested number of seconds before passing on the state
            delay(value.waitSecs!! * 1000L)
            setState(value.state!!)
        }
    } else if (result is NetworkInteractorResult.HttpError) {
        onError(result.error)
    } else {
        // Results that are neither Success nor HttpError still reach onError, but with null, so
        // onError must cope with a missing error body.
        onError(null)
    }
}

suspend fun handleSocialSignUpInResult(
    result: NetworkInteractorResult<*>,
    onError: (NetworkErrorDto?) -> Unit,
    setState: suspend (String) -> Unit,
    onSignedIn: suspend (TokenResponse, CustomerResponse) -> Unit,
    onClientRegistered: (RegisterUserDataResponse) -> Unit
) {
    if (result is NetworkInteractorResult.Success) {
        val value = result.value as IdpSignUpInResultDto
        // Registration data wins over both signing in and waiting, even if tokens are present too.
        if (value.registerUserData != null) {
            onClientRegistered(value.registerUserData)
        } else if (!value.needWait()) {
            // Unlike the plain login handler, a null tokens or customer here leads to no callback
            // at all.
            if (value.tokens != null && value.customer != null) {
                onSignedIn(value.tokens, value.customer)
            }
        } else {
            // Wait the requested number of seconds before passing on the state
            delay(value.waitSecs!! * 1000L)
            setState(value.state!!)
        }
    } else if (result is NetworkInteractorResult.HttpError) {
        onError(result.error)
    } else {
        onError(null)
    }
}
