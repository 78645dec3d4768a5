/*
 * State while the customer loads or a link request runs; the button is disabled.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

object Loading : LinkPlasticCardViewState()
