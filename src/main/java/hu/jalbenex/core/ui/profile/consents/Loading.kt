/*
 * Start state of the consents screen, during which render hides every switch.
 */
package hu.jalbenex.core.ui.profile.consents

object Loading : ConsentsViewState()
