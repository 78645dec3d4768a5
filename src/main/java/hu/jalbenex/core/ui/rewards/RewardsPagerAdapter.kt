/*
 * Supplies the rewards ViewPager2 pages from tabs, a list built once at construction. The list
 * starts in the order coupons, BCM, subscriptions, partner offers, challenges, then drops each tab
 * whose feature is off or whose loyalty data is missing. Item count, createFragment and
 * getTabPosition all read that pruned list, so positions shift when a tab is removed.
 */
package hu.jalbenex.core.ui.rewards

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.extensions.isFeatureEnabled
import hu.jalbenex.core.util.formatRemoteString
import hu.jalbenex.core.util.getRemoteString

@StabilityInferred(parameters = 0)
open class RewardsPagerAdapter(
    fragment: RewardsFragment,
    rewardsPagerData: RewardsPagerData,
    context: Context
) : FragmentStateAdapter(fragment) {

    /**
     * Each creator lambda is kept in a local so removeIf can find its tab by comparing against the
     * same lambda object.
     */
    val tabs = run {
        val partnerOffers = { AllPartnerOffersTabFragment() }
        val myChallenges = { ChallengesTabFragment() }
        val couponsFragment = { AllCouponsTabFragment() }
        val bcmFragment = { CompleteBcmRewardsTabFragment() }

        val couponsTab =
            TabConfig(couponsFragment, getRemoteString(R.string.rewards_coupons_tab_title, context), TabName.COUPONS)
        formatRemoteString(R.string.rewards_tier_tab_title, context, rewardsPagerData.currentTier?.getName(context) ?: "")
        val bcmTab = TabConfig(bcmFragment, getRemoteString(R.string.bcm_rewards_tab_tapmol, context), TabName.BCM)
        val partnerTab =
            TabConfig(partnerOffers, getRemoteString(R.string.rewards_offers_menu_item, context), TabName.PARTNER_OFFERS)
        val myChallengesTab =
            TabConfig(
                myChallenges,
                getRemoteString(R.string.rewards_challenges_tab_title, context),
                TabName.CHALLENGES
            )

        val subscriptionsFragment = { SubscriptionsTabFragment() }

        val subscriptionsTab =
            TabConfig(
                subscriptionsFragment,
                getRemoteString(R.string.rewards_subscriptions_tab_title, context),
                TabName.SUBSCRIPTIONS
            )

        // Example: with partner offers disabled, no sticker data and at least one subscription,
        // the list becomes coupons, subscriptions, challenges at positions 0, 1 and 2.
        arrayListOf(couponsTab, bcmTab, subscriptionsTab, partnerTab, myChallengesTab).apply {
            if (!context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
                removeIf { it.fragmentCreator == partnerOffers }
            }

            // A null loyaltyData also counts as missing sticker data and removes the BCM tab.
            if (!context.isFeatureEnabled(Feature.BCM) || rewardsPagerData.loyaltyData?.stickerData == null) {
                removeIf { it.fragmentCreator == bcmFragment }
            }

            // The subscriptions tab stays only when its feature is on and at least one
            // subscription exists.
            if (!context.isFeatureEnabled(Feature.SUBSCRIPTIONS) || rewardsPagerData.loyaltyData?.subscriptionData?.subscriptions.isNullOrEmpty()) {
                removeIf { it.fragmentCreator == subscriptionsFragment }
            }
        }
    }

    /**
     * Returns the index of the first tab with this name, or -1 when that tab was pruned, as BCM is
     * in the example above.
     */
    fun getTabPosition(name: TabName): Int {
        tabs.forEachIndexed { index, tabConfig ->
            if (tabConfig.tabName == name) {
                return index
            }
        }
        return -1
    }

    final override fun getItemCount(): Int = tabs.size

    /**
     * Invokes the creator, so each call returns a new fragment instance.
     */
    final override fun createFragment(position: Int): Fragment =
        tabs[position].fragmentCreator()
}
