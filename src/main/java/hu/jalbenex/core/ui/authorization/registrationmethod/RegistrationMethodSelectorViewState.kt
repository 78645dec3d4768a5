package hu.jalbenex.core.ui.authorization.registrationmethod

import hu.jalbenex.core.di.base.CoreViewState

/** States of the registration method selector. */
sealed class RegistrationMethodSelectorViewState : CoreViewState

/** The registration methods are offered. */
object MethodSelectorIdle : RegistrationMethodSelectorViewState()

/** An identity provider's sign-up/in is on its way to the backend. */
object MethodSelectorLoading : RegistrationMethodSelectorViewState()
