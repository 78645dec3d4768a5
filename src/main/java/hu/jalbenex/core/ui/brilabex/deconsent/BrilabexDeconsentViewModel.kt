/*
 * Saves a changed driving badges consent through the manager, showing LoadingState meanwhile, and
 * reports ConsentUpdated or ShowErrorToast.
 */
package hu.jalbenex.core.ui.brilabex.deconsent

import co.bridato.rainbowcake.base.OneShotEvent
import co.bridato.rainbowcake.base.RainbowCakeViewModel
import pt.BrilabexManager
import ys.ViewState
import zs.HiddenState
import zs.LoadingState

/** Changing the member's consent to driving badges. */
class BrilabexDeconsentViewModel(val brilabexRepository: BrilabexManager) : RainbowCakeViewModel<ViewState>(HiddenState) {

    /**
     * Unlike the onboarding step, a false consent is saved too; the event depends only on the
     * returned success flag.
     */
    fun updateBrilabexConsent(consent: Boolean) {
        viewState = LoadingState
        val saved = brilabexRepository.updateConsent(consent)
        viewState = HiddenState
        postEvent(if (saved) ConsentUpdated else ShowErrorToast)
    }

    object ConsentUpdated : OneShotEvent

    object ShowErrorToast : OneShotEvent
}
