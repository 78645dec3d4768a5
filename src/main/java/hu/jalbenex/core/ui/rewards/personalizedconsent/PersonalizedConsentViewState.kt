package hu.jalbenex.core.ui.rewards.personalizedconsent

import hu.jalbenex.core.di.base.CoreViewState

/** What the personalised-offers consent screen shows: the form, or the consent being sent. */
sealed class PersonalizedConsentViewState : CoreViewState

data object PersonalizedConsentForm : PersonalizedConsentViewState()

data object PersonalizedConsentSending : PersonalizedConsentViewState()
