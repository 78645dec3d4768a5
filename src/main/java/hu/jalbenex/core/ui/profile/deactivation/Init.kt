/*
 * Idle state: the start, and again after a failed deactivation.
 */
package hu.jalbenex.core.ui.profile.deactivation

object Init : ProfileDeactivationViewState()
