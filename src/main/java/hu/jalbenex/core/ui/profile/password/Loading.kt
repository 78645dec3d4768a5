/*
 * State while the change request runs; the save button is disabled.
 */
package hu.jalbenex.core.ui.profile.password

object Loading : ChangePasswordViewState()
