/*
 * Drives the deactivation screen with CoreViewModel's setState and postQueuedEvent. The state goes
 * from Init to Loading while the request runs. On success the state stays Loading and Deactivated
 * is posted, so the fragment can restart the app. On failure the state returns to Init so the
 * button works again, and DeactivationFailed is posted.
 */
package hu.jalbenex.core.ui.profile.deactivation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.ui.profile.forgetCustomer
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Deactivates the signed-in customer's account; once the backend took it, the user's tokens and
 * data are forgotten and the screen starts the app anew.
 */
@HiltViewModel
class ProfileDeactivationViewModel @Inject constructor(
    private val presenter: ProfileDeactivationPresenter,
    private val analyticsManager: AnalyticsManager,
    private val persistentDataSource: PersistentDataSource,
    private val loyaltyInteractor: LoyaltyInteractor,
) : CoreViewModel<ProfileDeactivationViewState>(Init) {

    object Deactivated : UIEvent

    object DeactivationFailed : UIEvent

    fun deactivate() {
        viewModelScope.launch {
            setState(Loading)
            val result = presenter.requestProfileDeactivation()
            // Success with any payload, or NoContent, counts as done; every other result is a
            // failure. Example: NoContent logs EVENT_DEACTIVATED, forgets the customer, then posts
            // Deactivated.
            if (result is NetworkInteractorResult.Success || result == NetworkInteractorResult.NoContent) {
                analyticsManager.logEvent(EVENT_DEACTIVATED, null)
                // Local data is cleared before Deactivated is posted, so the restart that event
                // triggers finds no signed-in customer.
                forgetCustomer(persistentDataSource, loyaltyInteractor)
                postQueuedEvent(Deactivated)
            } else {
                setState(Init)
                postQueuedEvent(DeactivationFailed)
            }
        }
    }

    private companion object {
        const val EVENT_DEACTIVATED = "profile_deactivated"
    }
}
