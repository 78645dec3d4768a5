/*
 * Failure state, set when the details request returns anything but Success.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

class Error : SubscriptionActivityDetailsViewState()
