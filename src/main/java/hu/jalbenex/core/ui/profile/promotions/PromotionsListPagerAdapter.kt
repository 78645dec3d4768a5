/*
 * Supplies ViewPager2 pages for the promotions screen from a tab list built once at construction.
 * The promo code tab always comes first. The partner offers tab follows it only when that feature
 * is enabled. Item count and fragment creation both read this same list, so pager positions map
 * directly to list indices.
 */
package hu.jalbenex.core.ui.profile.promotions

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.extensions.isFeatureEnabled
import hu.jalbenex.core.ui.common.decoration.AdapterProvider
import hu.jalbenex.core.util.getRemoteString

@StabilityInferred(parameters = 0)
internal class PromotionsListPagerAdapter(
    fragment: PromotionsListFragment,
    promoCode: String?,
    context: Context
) : FragmentStateAdapter(fragment) {

    val tabs = arrayListOf(
        TabConfig(
            fragmentCreator = PromoCodeTabFactory(promoCode, 0),
            tabLabel = getRemoteString(R.string.promotions_tab_promo_code, context, false),
            tabName = TabName.PROMO_CODE
        ),
        TabConfig(
            fragmentCreator = AdapterProvider(18),
            tabLabel = getRemoteString(R.string.promotions_tab_partner_offers, context, false),
            tabName = TabName.PARTNER_OFFERS
        ),
    ).apply {
        // With the feature off, the list shrinks to one entry, so getItemCount returns 1 and
        // position 0 is the only page.
        if (!context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
            removeIf { it.tabName == TabName.PARTNER_OFFERS }
        }
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Invokes the stored creator each time the adapter asks for a page. A position past the end of
     * tabs throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = tabs[position].fragmentCreator.invoke()

}
