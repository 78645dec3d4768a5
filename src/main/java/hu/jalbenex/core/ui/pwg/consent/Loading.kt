package hu.jalbenex.core.ui.pwg.consent

/** The consent is being saved. */
object Loading : PrizeWinningGameConsentViewState()
