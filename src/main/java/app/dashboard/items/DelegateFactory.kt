/*
 * Contract for building the adapter delegates used by dashboard lists. Each method returns an
 * AdapterItem<Any> wired to the listeners and analytics passed in, so callers can assemble an
 * adapter without knowing the concrete layouts.
 */
package app.dashboard.items

import adapter.AdapterItem
import analytics.AnalyticsManager
import app.click.ListItemClickListener
import app.dashboard.actions.ItemClickCallback
import app.dashboard.actions.TierChangedListener
import header.HeaderListener
import hu.jalbenex.core.domain.model.TierLevel
import tier.TierActionListener
import tier.TierListener

interface DelegateFactory {
    fun createTierDelegate(tier: TierLevel, tierListener: TierListener): AdapterItem<Any>

    /**
     * cachedSubscriptions is a mutable ArrayList, so an implementation can both read and change
     * the list the caller holds.
     */
    fun createSubscriptionDelegate(
        clickCallback: ItemClickCallback,
        analytics: AnalyticsManager,
        cachedSubscriptions: ArrayList<Any>
    ): AdapterItem<Any>

    /**
     * tierChangedListener is nullable, so implementations must handle a missing listener.
     */
    fun createDashboardDelegate(
        analytics: AnalyticsManager,
        tierChangedListener: TierChangedListener?
    ): AdapterItem<Any>

    fun createListDelegate(
        tierListener: ListItemClickListener?,
        analytics: AnalyticsManager,
        activeOptions: List<Any>
    ): AdapterItem<Any>

    fun createHeaderDelegate(tierChangedListener: HeaderListener): AdapterItem<Any>

    fun createPriceDelegate(
        analytics: AnalyticsManager,
        tier: TierLevel,
        tierChangedListener: TierActionListener
    ): AdapterItem<Any>
}
