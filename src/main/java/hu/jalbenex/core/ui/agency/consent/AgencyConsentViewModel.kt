/*
 * Drives the consent request for the agency consent screen. giveConsent switches the state to
 * Loading, calls AgencyConsentPresenter, and on Success logs the analytics event, stores the
 * consent locally and sends ConsentGiven. On any other outcome it goes back to Ready and sends
 * ConsentFailed.
 */
package hu.jalbenex.core.ui.agency.consent

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.AgencyGameConsentChangedEvent
import javax.inject.Inject

@HiltViewModel
class AgencyConsentViewModel @Inject constructor(
    private val presenter: AgencyConsentPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val analyticsManager: AnalyticsManager,
) : CoreViewModel<AgencyConsentViewState>(Ready) {

    object ConsentGiven : UIEvent

    object ConsentFailed : UIEvent

    /** Sends the member's consent; the screen hears ConsentGiven once the backend kept it. */
    fun giveConsent(agencyGame: AgencyGame) = launch {
        setViewState(Loading)
        val campaignCrmId = agencyGame.agencyGame.campaignCrmId
        // A null campaignCrmId skips the network call and leaves result null, which falls into the
        // failure branch.
        val result = campaignCrmId?.let { presenter.giveConsent(it, agencyGame.campaignId) }
        // Only Success counts as given; a null result or any other result type is treated as a
        // failure.
        if (result is NetworkInteractorResult.Success) {
            analyticsManager.logStrictEvent(AgencyGameConsentChangedEvent(consentValue = true))
            // Saved before the event, so the screen navigated to next already sees the consent
            // stored.
            persistentDataSource.saveAgencyGameConsent()
            sendEvent(ConsentGiven)
        } else {
            // On success the state stays Loading while the screen navigates away; only failure
            // clears the overlay.
            setViewState(Ready)
            sendEvent(ConsentFailed)
        }
    }
}
