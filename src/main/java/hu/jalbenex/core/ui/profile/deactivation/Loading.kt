/*
 * Set while the deactivation request runs; the overlay shows.
 */
package hu.jalbenex.core.ui.profile.deactivation

object Loading : ProfileDeactivationViewState()
