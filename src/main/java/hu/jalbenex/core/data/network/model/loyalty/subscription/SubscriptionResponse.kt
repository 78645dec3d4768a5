package hu.jalbenex.core.data.network.model.loyalty.subscription

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** The subscription products, each with the member's subscription to it if bought. */
@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
    val subscriptions: List<SubscriptionItem>,
)
