package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** Creates the event logged when a subscription card of the home feed has been fully in view: the subscription shown. */
class SubscriptionClickCallback(
    private val holder: AdapterDelegateViewHolder<SubscriptionItem>
) : () -> StrictAnalyticEvent {
    override fun invoke(): StrictAnalyticEvent = object : StrictAnalyticEvent("subscription_impression") {
        override fun getParameters(): Map<String, Any?> = mapOf("subscription_id" to holder.item.id)
    }
}
