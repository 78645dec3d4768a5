/*
 * Sealed base type shared by the activity details screen states.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import hu.jalbenex.core.di.base.CoreViewState

sealed class SubscriptionActivityDetailsViewState : CoreViewState
