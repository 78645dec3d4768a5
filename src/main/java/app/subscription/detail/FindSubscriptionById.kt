/*
 * Returns the member's first subscription whose id equals the given id. It returns null when the
 * member has no subscriptions or none matches.
 */
package app.subscription.detail

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class FindSubscriptionById(private val subscriptionId: String) : Function1<LoyaltyMemberResponse, SubscriptionItem?> {
    override fun invoke(member: LoyaltyMemberResponse) = member.subscriptions?.find { it.id == subscriptionId }
}
