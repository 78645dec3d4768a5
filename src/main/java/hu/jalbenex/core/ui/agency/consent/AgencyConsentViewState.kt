package hu.jalbenex.core.ui.agency.consent

import hu.jalbenex.core.di.base.CoreViewState

sealed class AgencyConsentViewState : CoreViewState

/** The consents are shown to be checked. */
object Ready : AgencyConsentViewState()

/** The consent is being sent. */
object Loading : AgencyConsentViewState()
