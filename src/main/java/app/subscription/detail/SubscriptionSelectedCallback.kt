package app.subscription.detail

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SubscriptionSelectedCallback(private val fragment: SubscriptionDetailFragment) : Function1<SubscriptionItem, Unit> {
    /**
     * The view model is updated before the subscription is shown, so it always holds the
     * subscription on display.
     */
    override fun invoke(subscription: SubscriptionItem) {
        (fragment.getViewModel() as SubscriptionDetailViewModel).subscription = subscription
        fragment.showSubscription(subscription)
    }
}
