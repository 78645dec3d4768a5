/*
 * Implements DelegateFactory without any state. Each call returns a new AdapterItem built from
 * three parts: a layout, a matcher that picks which list items use that layout, and a per-holder
 * initializer made from the call's arguments. There is one builder each for the subscription list,
 * news cards, the see-all-rewards button, the generic list, the list header and the tier benefits.
 */
package app.dashboard.items

import app.analytics.AnalyticsManager
import app.click.ClickHandler
import app.dashboard.actions.ItemClickCallback
import app.dashboard.actions.ItemClickHandler
import app.dashboard.header.HeaderCallback
import app.tier.TierClickCallback
import app.tier.listener.SeeAllRewardsListener
import app.tier.listener.TierBenefitsListener
import app.ui.adapter.dsl.AdapterItem
import dashboard.delegates.ChallengeItemMatcher
import dashboard.delegates.OfferListDelegateInitializer
import hu.jalbenex.core.domain.model.TierLevel

object OfferDelegateFactory : DelegateFactory {
    override fun createSubscriptionDelegate(
        itemClick: ItemClickCallback,
        analytics: AnalyticsManager,
        glowSensorChangeListeners: ArrayList<*>
    ): AdapterItem {
        // Subscription rows are selected by ChallengeItemMatcher. The listener list is passed to
        // the initializer unchanged.
        return AdapterItem(
            R.layout.item_subscription_list,
            ChallengeItemMatcher,
            OfferListDelegateInitializer(itemClick, analytics, glowSensorChangeListeners)
        )
    }

    override fun createDashboardDelegate(
        analytics: AnalyticsManager,
        itemClick: ItemClickHandler
    ): AdapterItem {
        // Despite its name, this builds the news-card row. NewsItemMatcher selects NewsItem
        // entries and NewsItemDelegate binds them.
        return AdapterItem(R.layout.item_news, NewsItemMatcher, NewsItemDelegate(analytics, itemClick))
    }

    override fun createTierDelegate(level: TierLevel, listener: SeeAllRewardsListener): AdapterItem {
        // The see-all-rewards button row is selected by RewardsButtonMatcher.
        return AdapterItem(R.layout.see_all_rewards_button_cell, RewardsButtonMatcher, TierClickCallback(1, level, listener))
    }

    override fun createListDelegate(
        clickHandler: ClickHandler,
        analytics: AnalyticsManager,
        items: List<*>
    ): AdapterItem {
        return AdapterItem(R.layout.item_list, ListItemMatcher, ListDelegate(clickHandler, analytics, items))
    }

    override fun createHeaderDelegate(callback: HeaderCallback): AdapterItem {
        return AdapterItem(R.layout.item_list_header, HeaderMatcher, HeaderDelegate(callback))
    }

    override fun createPriceDelegate(
        analytics: AnalyticsManager,
        level: TierLevel,
        listener: TierBenefitsListener
    ): AdapterItem {
        // Despite its name, this builds the tier-benefits row on item_tier_benefits, with rows
        // selected by CouponItemFilter.
        return AdapterItem(R.layout.item_tier_benefits, CouponItemFilter, TierBenefitsDelegate(analytics, level, listener))
    }
}
