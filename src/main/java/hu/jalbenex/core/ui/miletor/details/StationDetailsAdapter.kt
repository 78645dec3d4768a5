/*
 * Supplies the three pages of a station details pager, and chooses the fuel page type by whether
 * the station has fuel.
 */
package hu.jalbenex.core.ui.miletor.details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import hu.jalbenex.core.ui.miletor.details.fuelprice.StationFuelPriceFragment
import hu.jalbenex.core.ui.miletor.details.fuelprice.StationWithoutFuelFragment
import hu.jalbenex.core.ui.miletor.details.info.StationInfoFragment
import hu.jalbenex.core.ui.miletor.details.services.StationServicesFragment

open class StationDetailsAdapter(
    fragment: StationDetailsFragment,
    private val hasFuel: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Fixed at three so positions 0, 1 and 2 match the mapping in createFragment; a larger count
     * would add further info pages.
     */
    override fun getItemCount() = 3

    // Page 0: services, page 1: fuel prices, any other page: station info
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StationServicesFragment()
            // hasFuel is set once at construction, so the second page's type never changes for
            // this adapter.
            1 -> if (hasFuel) {
                StationFuelPriceFragment()
            } else {
                StationWithoutFuelFragment()
            }
            else -> StationInfoFragment()
        }
    }
}
