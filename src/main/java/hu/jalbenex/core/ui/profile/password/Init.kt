/*
 * Idle state of the change-password screen; the save button is enabled.
 */
package hu.jalbenex.core.ui.profile.password

object Init : ChangePasswordViewState()
