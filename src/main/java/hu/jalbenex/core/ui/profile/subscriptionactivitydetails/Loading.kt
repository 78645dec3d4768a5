/*
 * Initial state of the activity details view model, kept until load sets another.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

object Loading : SubscriptionActivityDetailsViewState()
