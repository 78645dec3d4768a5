/*
 * Groups several Listable rows into one Listable entry for a list.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.util.Listable

data class ActiveSubscriptionsSection(
    val activeSubscriptionsList: kotlin.collections.List<Listable>,
) : Listable
