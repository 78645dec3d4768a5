/*
 * Sealed root of the link-card screen's states, such as Init and Loading.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

import hu.jalbenex.core.di.base.CoreViewState

sealed class LinkPlasticCardViewState : CoreViewState
