/*
 * Closed set of states that the subscription edit screen can show.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import hu.jalbenex.core.di.base.CoreViewState

sealed class EditSubscriptionViewState : CoreViewState
