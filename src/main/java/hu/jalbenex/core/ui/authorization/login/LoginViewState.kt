/*
 * Sealed parent of the login screen states, such as Init and Loading.
 */
package hu.jalbenex.core.ui.authorization.login

import hu.jalbenex.core.di.base.CoreViewState

sealed class LoginViewState : CoreViewState
