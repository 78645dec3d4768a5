/*
 * Idle state of the link-card screen; the link button is enabled.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

object Init : LinkPlasticCardViewState()
