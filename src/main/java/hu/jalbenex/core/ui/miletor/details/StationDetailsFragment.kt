/*
 * Shows one station's details from the navigation arguments. It stores the station on the view
 * model shared with the activity, fills in the title and address, and attaches the tab pager with
 * its titles. It then either starts the route load or sets the distance error state at once.
 * render keeps the bottom sheet in step with those states: the loading animation while the
 * distance loads, and the distance text once a route arrives or hidden on an error.
 */
package hu.jalbenex.core.ui.miletor.details

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentStationDetailsBinding
import hu.jalbenex.core.databinding.FragmentStationDetailsBottomSheetBinding

/**
 * A station's details, opened from the station finder: name, address and the distance by road from
 * the user's position, and the services, fuel prices and info tabs. The view model is the activity's,
 * which the details' tab pages share.
 */
@AndroidEntryPoint
class StationDetailsFragment :
    Hilt_StationDetailsFragment<StationDetailsViewState, FragmentStationDetailsBinding>(::bindStationDetails) {

    override val viewModel: StationDetailsViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_station_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = StationDetailsFragmentArgs.fromBundle(requireArguments())
        // This runs before the binding check below, so the shared view model gets the station even
        // when there is no binding.
        viewModel.station = args.stationItem
        val sheet = binding?.bottomSheet ?: return
        sheet.titleText.text = args.stationItem.name
        // listOfNotNull drops a missing part, so address "A" with city "B" gives "A, B", address
        // "A" alone gives "A", and neither gives an empty text.
        sheet.addressText.text = listOfNotNull(args.stationItem.address, args.stationItem.city).joinToString(", ")
        val tabs = StationDetailsAdapter(this, args.stationItem.hasFuel)
        sheet.viewPager.adapter = tabs
        // Each page position picks its title from TAB_TITLES by index, so that array's order must
        // follow the adapter's pages.
        TabLayoutMediator(sheet.tabLayout, sheet.viewPager) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
        val position = args.myPosition
        // A route needs the user's position. Without one, no request is made and the error state
        // is set directly.
        if (position != null) {
            viewModel.loadStationRoute(args.stationItem.id, position)
        } else {
            viewModel.setViewState(StationDistanceError(args.stationItem))
            sheet.distanceText.isVisible = false
        }
    }

    override fun render(state: StationDetailsViewState) {
        val sheet = binding?.bottomSheet ?: return
        // The animation shows only during StationDistanceLoading and is hidden in every other
        // state.
        sheet.loadingAnimation.isVisible = state is StationDistanceLoading
        when (state) {
            is Ready -> state.distanceDetails?.let {
                sheet.distanceText.isVisible = true
                // This turns metres into kilometres with one decimal. For example, 12345 m and 17
                // min give "12.3 km · 17 min", and the decimal sign follows the device locale. A
                // Ready state without distance details leaves the text as it was.
                sheet.distanceText.text = "%.1f km · %d min".format(it.distanceInMeter / 1000.0, it.durationInMinutes)
            }
            is StationDistanceError -> sheet.distanceText.isVisible = false
            else -> Unit
        }
    }

    private companion object {
        /** The tabs' titles, in StationDetailsAdapter's page order. */
        val TAB_TITLES = intArrayOf(
            R.string.station_details_tab_services,
            R.string.station_details_tab_fuel_prices,
            R.string.station_details_tab_info,
        )
    }
}

/**
 * The root must be a ConstraintLayout or the cast throws. The ids are read in the order of the
 * bindings' constructor parameters.
 */
private fun bindStationDetails(view: View) = FragmentStationDetailsBinding(
    view as ConstraintLayout,
    FragmentStationDetailsBottomSheetBinding(
        view.findViewById(R.id.bottomSheet),
        view.findViewById(R.id.titleText),
        view.findViewById(R.id.iconImage),
        view.findViewById(R.id.addressText),
        view.findViewById(R.id.priceText),
        view.findViewById(R.id.fuelText),
        view.findViewById(R.id.distanceText),
        view.findViewById(R.id.divider),
        view.findViewById(R.id.infoLayout),
        view.findViewById(R.id.container),
        view.findViewById(R.id.openingText),
        view.findViewById(R.id.phoneText),
        view.findViewById(R.id.loadingAnimation),
        view.findViewById(R.id.statusText),
        view.findViewById(R.id.tabLayout),
        view.findViewById(R.id.viewPager),
    ),
    view.findViewById<LinearLayout>(R.id.contentLayout),
    view.findViewById(R.id.detailsToolbar),
)
