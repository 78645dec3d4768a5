/*
 * Shows a station's working time and contacts as a two-item list. It gets the details view model
 * through requireActivity(), as StationFuelPriceFragment does. Each state that carries a station
 * rebuilds the list, and the adapter is attached to the info list once the view exists.
 */
package hu.jalbenex.core.ui.miletor.details.info

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentStationInfoBinding
import hu.jalbenex.core.di.base.BaseViewModelNoArgsFragment
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.ui.common.decoration.AdapterProvider
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewModel
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewState
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewStateWithStation
import hu.jalbenex.core.util.Listable

@AndroidEntryPoint
class StationInfoFragment :
    BaseViewModelNoArgsFragment<FragmentStationInfoBinding, StationDetailsViewState, StationDetailsViewModel>(FragmentStationInfoBinding::bind) {
    override val layoutId = R.layout.fragment_station_info
    override val viewModel by hiltViewModel<StationDetailsViewModel> { requireActivity() }
    /**
     * Lazily created and kept for the fragment's lifetime, so it outlives view recreation.
     */
    private val adapter by lazy { AdapterProvider.stationInfoAdapter() }
    override fun renderState(viewState: StationDetailsViewState) {
        (viewState as? StationDetailsViewStateWithStation)?.also { state ->
            adapter.also {
                // There are always two rows in this order, working time then contacts. The
                // explicit Listable type lets both objects share one list for the adapter.
                it.swapData(listOf<Listable>(state.station.workingTime, state.station.contacts))
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached after super.onViewCreated, and binding is read from that point
        // on.
        binding.infoList.adapter = adapter

    }

}
