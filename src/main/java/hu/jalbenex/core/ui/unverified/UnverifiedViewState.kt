package hu.jalbenex.core.ui.unverified

import hu.jalbenex.core.di.base.CoreViewState

/** States of the unverified-account screen. */
sealed class UnverifiedViewState : CoreViewState

/** Waiting for the user; [sent] once a new verification e-mail went out. */
data class UnverifiedIdle(val sent: Boolean) : UnverifiedViewState()

/** The resend request is running. */
object UnverifiedLoading : UnverifiedViewState()
