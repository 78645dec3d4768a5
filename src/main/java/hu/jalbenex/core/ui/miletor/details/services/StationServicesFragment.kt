/*
 * Shows the services tab page of the station details. It reads the same activity-scoped
 * StationDetailsViewModel as the details screen. Each state that carries a station replaces the
 * list with that station's amenities, and every other state is ignored.
 */
package hu.jalbenex.core.ui.miletor.details.services

import android.os.Bundle
import android.view.View
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentStationServicesBinding
import hu.jalbenex.core.di.base.BaseViewModelNoArgsFragment
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.ui.common.decoration.AdapterProvider
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewModel
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewState
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewStateWithStation

/** The station details' services tab: what the station offers, with an icon each. */
class StationServicesFragment :
    BaseViewModelNoArgsFragment<FragmentStationServicesBinding, StationDetailsViewState, StationDetailsViewModel>(FragmentStationServicesBinding::bind) {
    override val layoutId = R.layout.fragment_station_services

    /**
     * The activity is the owner here, so this page and its sibling tabs share one view model
     * instance.
     */
    override val viewModel by hiltViewModel<StationDetailsViewModel> { requireActivity() }

    /**
     * The lazy adapter lives as long as the fragment, not its view, so its rows persist when the
     * view is recreated.
     */
    private val adapter by lazy { AdapterProvider.stationServicesAdapter() }

    override fun renderState(viewState: StationDetailsViewState) {
        (viewState as? StationDetailsViewStateWithStation)?.also { state ->
            adapter.swapData(state.station.amenities)
            // This redraws every row, because swapData replaces the whole list.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached again on each new view, and a recreated view shows the rows it
        // already holds.
        binding.serviceList.adapter = adapter
    }
}
