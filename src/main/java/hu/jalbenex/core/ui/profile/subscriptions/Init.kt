/*
 * Starting state of the subscriptions view model, before any load runs.
 */
package hu.jalbenex.core.ui.profile.subscriptions

data object Init : MySubscriptionViewState()
