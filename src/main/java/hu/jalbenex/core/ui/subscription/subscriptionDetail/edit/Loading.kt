/*
 * State shown while a load, delete or patch request runs.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

internal data object Loading : EditSubscriptionViewState()
