/*
 * View state carrying loaded activity details after a successful details request.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import hu.jalbenex.core.domain.model.ActivityDetails

data class ActivityDetailsReady(
    val activityDetails: ActivityDetails
) : SubscriptionActivityDetailsViewState()
