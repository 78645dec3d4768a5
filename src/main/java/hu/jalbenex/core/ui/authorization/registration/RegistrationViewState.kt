package hu.jalbenex.core.ui.authorization.registration

import hu.jalbenex.core.di.base.CoreViewState

/** States of the registration form. */
sealed class RegistrationViewState : CoreViewState

/** The form, with the phone prefixes the backend accepts (the first one is offered). */
data class RegistrationForm(val phonePrefixes: List<String>) : RegistrationViewState()

/** The registration request is running. */
object RegistrationLoading : RegistrationViewState()
