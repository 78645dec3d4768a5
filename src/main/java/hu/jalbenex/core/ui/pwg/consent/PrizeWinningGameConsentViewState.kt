/*
 * Sealed base of the view states that the consent view model publishes.
 */
package hu.jalbenex.core.ui.pwg.consent

import hu.jalbenex.core.di.base.CoreViewState

sealed class PrizeWinningGameConsentViewState : CoreViewState
