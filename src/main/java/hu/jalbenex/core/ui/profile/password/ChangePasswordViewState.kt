/*
 * Sealed root of the change-password screen's states, such as Init and Loading.
 */
package hu.jalbenex.core.ui.profile.password

import hu.jalbenex.core.di.base.CoreViewState

sealed class ChangePasswordViewState : CoreViewState
