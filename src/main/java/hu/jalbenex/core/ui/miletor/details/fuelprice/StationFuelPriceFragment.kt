/*
 * Lists the fuels and additives of the station from the details view model's state. The view model
 * is requested with requireActivity(), as StationInfoFragment does. Each rendered state that
 * carries a station replaces the list data, and the lazily built adapter is attached to the price
 * list when the view is created.
 */
package hu.jalbenex.core.ui.miletor.details.fuelprice

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentStationFuelPriceBinding
import hu.jalbenex.core.di.base.BaseViewModelNoArgsFragment
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.ui.common.decoration.AdapterProvider
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewModel
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewState
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewStateWithStation

@AndroidEntryPoint
class StationFuelPriceFragment :
    BaseViewModelNoArgsFragment<FragmentStationFuelPriceBinding, StationDetailsViewState, StationDetailsViewModel>(FragmentStationFuelPriceBinding::bind) {
    override val layoutId = R.layout.fragment_station_fuel_price
    override val viewModel by hiltViewModel<StationDetailsViewModel> { requireActivity() }
    /**
     * Built once per fragment instance on first use, so a recreated view gets the same adapter and
     * its current data.
     */
    private val adapter by lazy { AdapterProvider.stationFuelPriceDetailsAdapter() }
    /**
     * States that are not StationDetailsViewStateWithStation are skipped, so the list keeps
     * whatever it showed last.
     */
    override fun renderState(viewState: StationDetailsViewState) {
        (viewState as? StationDetailsViewStateWithStation)?.also { state ->
            adapter.also {
                it.swapData(state.station.fuelsAndAdditives)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.priceList.adapter = adapter

    }

}
