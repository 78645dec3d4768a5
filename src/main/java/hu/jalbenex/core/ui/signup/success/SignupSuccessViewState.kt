package hu.jalbenex.core.ui.signup.success

import hu.jalbenex.core.di.base.CoreViewState

/** States of the sign-up success screen. */
sealed class SignupSuccessViewState : CoreViewState

/** The new account is being loaded. */
object SignupSuccessLoading : SignupSuccessViewState()

/** The new member is greeted by first name, with the e-mail the verification went to. */
data class SignupSuccessReady(val firstName: String?, val email: String?) : SignupSuccessViewState()
