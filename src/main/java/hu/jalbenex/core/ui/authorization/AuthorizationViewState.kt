package hu.jalbenex.core.ui.authorization

import hu.jalbenex.core.di.base.CoreViewState

/** States of the sign-in landing screen. */
sealed class AuthorizationViewState : CoreViewState

/** The choice between logging in and registering is shown. */
object AuthorizationIdle : AuthorizationViewState()
