/*
 * Parent of the deactivation screen's states, Init and Loading.
 */
package hu.jalbenex.core.ui.profile.deactivation

import hu.jalbenex.core.di.base.CoreViewState

sealed class ProfileDeactivationViewState : CoreViewState
