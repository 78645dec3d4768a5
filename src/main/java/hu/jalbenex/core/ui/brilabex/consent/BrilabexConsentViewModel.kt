/*
 * Onboarding consent step: a given consent is saved through the manager and reported as Accepted
 * or Failed, while a refusal changes nothing.
 */
package hu.jalbenex.core.ui.brilabex.consent

import co.bridato.rainbowcake.base.OneShotEvent
import co.bridato.rainbowcake.base.RainbowCakeViewModel
import pt.BrilabexManager
import ys.Loaded
import ys.Loading
import ys.ViewState

/** The consent step of the driving badges onboarding. */
class BrilabexConsentViewModel(private val brilabexManager: BrilabexManager) : RainbowCakeViewModel<ViewState>(Loaded) {

    /**
     * The manager's onboarding, exposed as is to the screen.
     */
    val onboarding = brilabexManager.onboarding

    /** Keeps the member's consent, when given. */
    fun accept(accepted: Boolean) {
        if (!accepted) return
        viewState = Loading
        val saved = brilabexManager.updateConsent(true)
        viewState = Loaded
        // Accepted only when updateConsent returned true.
        postEvent(if (saved) Accepted else Failed)
    }

    object Accepted : OneShotEvent

    object Failed : OneShotEvent
}
