/*
 * Stores a chosen subscription on the fragment's detail view model first, then asks the fragment
 * to show it. The view model therefore already holds the subscription when display runs.
 */
package app.subscription.detail

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel

class SubscriptionSelectedCallback(private val fragment: SubscriptionDetailFragment) : Function1<SubscriptionItem, Unit> {
    override fun invoke(subscription: SubscriptionItem) {
        (fragment.viewModel as SubscriptionDetailViewModel).subscription = subscription
        fragment.showSubscription(subscription)
    }
}
