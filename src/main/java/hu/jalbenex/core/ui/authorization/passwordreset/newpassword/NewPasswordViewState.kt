/*
 * Sealed root of the screen's states, with subtypes Init and Loading.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import hu.jalbenex.core.di.base.CoreViewState

sealed class NewPasswordViewState : CoreViewState
