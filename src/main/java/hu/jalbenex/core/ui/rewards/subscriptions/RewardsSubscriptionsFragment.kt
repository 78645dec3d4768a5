/*
 * Shows the rewards subscriptions tab: render takes the subscriptions from the shared rewards data
 * and hands them to a SubscriptionRowsAdapter, whose row taps navigate onward. A pull on the swipe
 * layout asks the view model to load the rewards again, and the wheel spins while the state is
 * SwipeRefreshLoading.
 */
package hu.jalbenex.core.ui.rewards.subscriptions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsSubscriptionsBinding
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.profile.subscriptions.SubscriptionRowsAdapter
import hu.jalbenex.core.ui.rewards.RewardsReady
import hu.jalbenex.core.ui.rewards.RewardsViewState
import hu.jalbenex.core.ui.rewards.SwipeRefreshLoading

/**
 * The rewards subscriptions tab: the subscription products with the member's subscriptions. A
 * product not bought opens its onboarding, a bought one its detail; pull to refresh loads again.
 */
@AndroidEntryPoint
open class RewardsSubscriptionsFragment :
    Hilt_RewardsSubscriptionsFragment<FragmentRewardsSubscriptionsBinding>(::bindRewardsSubscriptions) {

    private val adapter = SubscriptionRowsAdapter { item ->
        if (item.subscriptionInstance == null) {
            findNavController().navigate(R.id.action_rewards_to_subscription_onboarding, bundleOf("subsciptionItem" to item))
        } else {
            findNavController().navigate(R.id.action_rewards_to_subscription_detail, bundleOf("subscription" to item))
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_subscriptions

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.subscriptionsList.layoutManager = LinearLayoutManager(view.context)
        binding.subscriptionsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadRewards(swipeRefresh = true) }
    }

    override fun render(state: RewardsViewState) {
        val data = when (state) {
            is RewardsReady -> state.rewardsPagerData
            is SwipeRefreshLoading -> state.rewardsPagerData
            else -> null
        }
        binding?.swipeRefreshLayout?.isRefreshing = state is SwipeRefreshLoading
        // States without data clear the list, and filterIsInstance keeps only SubscriptionItem
        // entries, so rows of any other type are dropped.
        adapter.items = data?.loyaltyData?.subscriptionData?.subscriptions.orEmpty().filterIsInstance<SubscriptionItem>()
    }

    override fun scrollToTop() {
        binding?.subscriptionsList?.scrollToPosition(0)
    }
}

/**
 * The root must be a CoreSwipeRefreshLayout or the cast throws; the same view is also passed as
 * the binding's last argument.
 */
private fun bindRewardsSubscriptions(view: View) = FragmentRewardsSubscriptionsBinding(
    view as hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout,
    view.findViewById(R.id.subscriptionsList),
    view,
)
