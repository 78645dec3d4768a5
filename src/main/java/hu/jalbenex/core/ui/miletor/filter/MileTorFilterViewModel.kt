/*
 * Holds the filter's working copy: the loaded service options, ticked in place, and chosenFuels,
 * which the fragment's rows read directly. loadOptions refreshes both from the presenter, and
 * applyFilters hands them over to be stored.
 */
package hu.jalbenex.core.ui.miletor.filter

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import javax.inject.Inject
import kotlinx.coroutines.launch
import miletor.filter.FuelSubTypeListener
import miletor.filter.MileTorOptionListener

/** The station finder's filter: the services and the fuels of each fuel type to choose; applying keeps the chosen ones. */
@HiltViewModel
class MileTorFilterViewModel @Inject constructor(
    private val presenter: MileTorFilterPresenter,
) : CoreViewModel<MileTorFilterViewState>(MileTorFilterViewState.Loading), MileTorOptionListener,
    FuelSubTypeListener {

    /**
     * These are the same option objects that the Ready state shows, so a change made by
     * onOptionClicked is seen by both.
     */
    private var services: List<MileTorFilterOption> = emptyList()

    /** The fuels (sub-types of the fuel types) chosen. */
    val chosenFuels: MutableList<FuelSubType> = mutableListOf()

    /** Whether the options were loaded: a pull then keeps the ticks not applied yet. */
    private var loaded = false

    fun loadOptions() {
        viewModelScope.launch {
            // Built from the current ticks before Loading is set. If the user unticked d1 and
            // ticked d2, the reload chooses d2 rather than the stored d1.
            val ticked = StationFilters(services.filter { it.isSelected }.map { it.id }, chosenFuels.map { it.id })
            setState(MileTorFilterViewState.Loading)
            // Passes null before the first success, so the stored filters are used. A failed load
            // leaves loaded, services and chosenFuels as they were.
            when (val result = presenter.getOptions(ticked.takeIf { loaded })) {
                is NetworkInteractorResult.Success -> {
                    loaded = true
                    services = result.data.services
                    // chosenFuels is a val read by the fragment, so it is refilled in place.
                    chosenFuels.clear()
                    chosenFuels += result.data.chosenFuels
                    setState(result.data)
                }
                else -> setState(MileTorFilterViewState.Error)
            }
        }
    }

    override fun onOptionClicked(option: MileTorFilterOption, checked: Boolean) {
        option.isSelected = checked
    }

    override fun onSubTypeChecked(subType: FuelSubType, checked: Boolean) {
        // Removing first keeps one entry per fuel: checking twice adds it once, and unchecking an
        // absent one does nothing.
        chosenFuels.remove(subType)
        if (checked) chosenFuels += subType
    }

    fun applyFilters() {
        presenter.saveFilters(services, chosenFuels)
        setState(MileTorFilterViewState.Applied)
    }
}
