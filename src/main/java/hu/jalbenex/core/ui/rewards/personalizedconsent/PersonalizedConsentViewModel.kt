/*
 * Drives the consent screen: submit shows the sending state, waits for the presenter and then
 * reports the outcome as a one-off event.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import javax.inject.Inject

@HiltViewModel
class PersonalizedConsentViewModel @Inject constructor(
    private val presenter: PersonalizedConsentPresenter,
) : CoreViewModel<PersonalizedConsentViewState>(PersonalizedConsentForm) {

    /** The consent was given: the screen closes. */
    data object ConsentGiven : UIEvent

    /** The consent could not be sent. */
    data object ConsentFailed : UIEvent

    fun submit() {
        setState(PersonalizedConsentSending)
        launch {
            val accepted = presenter.acceptPersonalizedOffers()
            // The form state comes back before the event is posted, so the loading overlay is gone
            // whether or not the consent was taken.
            setState(PersonalizedConsentForm)
            postQueuedEvent(if (accepted) ConsentGiven else ConsentFailed)
        }
    }
}
