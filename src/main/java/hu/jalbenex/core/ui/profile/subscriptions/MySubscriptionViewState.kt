/*
 * Sealed base type shared by the subscriptions screen states.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import hu.jalbenex.core.di.base.CoreViewState

sealed class MySubscriptionViewState : CoreViewState
