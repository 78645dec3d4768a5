/*
 * Starting state, in place before anything has loaded.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

internal data object Init : EditSubscriptionViewState()
