/*
 * State the consent view model starts in, before any save begins.
 */
package hu.jalbenex.core.ui.pwg.consent

object Ready : PrizeWinningGameConsentViewState()
