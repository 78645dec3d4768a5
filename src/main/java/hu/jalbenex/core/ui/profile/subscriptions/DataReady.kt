/*
 * State carrying the filtered subscription list, which may be empty.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

data class DataReady(
    val subscriptions: List<SubscriptionItem>,
) : MySubscriptionViewState()
