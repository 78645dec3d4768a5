/*
 * Resends the verification e-mail for the unverified-account screen. resend sets the loading
 * state, awaits the authorization interactor inside viewModelScope and then returns to idle, with
 * sent true only on Success or NoContent.
 */
package hu.jalbenex.core.ui.unverified

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Sends the account-verification e-mail again. */
@HiltViewModel
class UnverifiedViewModel @Inject constructor(
    private val authorizationInteractor: AuthorizationInteractor,
) : CoreViewModel<UnverifiedViewState>(UnverifiedIdle(sent = false)) {

    object ResendFailed : UIEvent

    fun resend(email: String) {
        viewModelScope.launch {
            setState(UnverifiedLoading)
            when (authorizationInteractor.resendVerificationEmail(email)) {
                is NetworkInteractorResult.Success, NetworkInteractorResult.NoContent -> setState(UnverifiedIdle(sent = true))
                else -> {
                    // Any other result counts as a failure: sent goes back to false, and the
                    // failure event is queued after the state change.
                    setState(UnverifiedIdle(sent = false))
                    postQueuedEvent(ResendFailed)
                }
            }
        }
    }
}
