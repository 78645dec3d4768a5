package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.data.network.model.miletor.StationValue
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.StationFilterInteractor
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The filter's backend work: the options the stations metadata offers; keeping the chosen ones. */
class MileTorFilterPresenter @Inject constructor(
    val mileTorInteractor: MileTorInteractor,
    val stationFilterInteractor: StationFilterInteractor,
) {

    /** The services and fuels of the metadata, each selected when it is among the kept filters. */
    suspend fun getOptions(): NetworkInteractorResult<MileTorFilterViewState.Ready> = withContext(ioScheduler) {
        val kept = stationFilterInteractor.stationFilters
        mileTorInteractor.getMileTorMetadata(forceRefresh = true).map { metadata ->
            MileTorFilterViewState.Ready(
                metadata.serviceTypes.orEmpty().map { it.toOption(OptionType.SERVICE, kept.services) },
                metadata.fuelTypes.orEmpty().map { it.toOption(OptionType.FUEL, kept.fuels) },
            )
        }
    }

    fun saveFilters(options: List<MileTorFilterOption>) {
        val chosen = options.filter { it.isSelected }
        stationFilterInteractor.stationFilters = StationFilters(
            chosen.filter { it.type == OptionType.SERVICE }.map { it.id },
            chosen.filter { it.type == OptionType.FUEL }.map { it.id },
        )
    }

    private fun StationValue.toOption(type: OptionType, kept: List<String>) =
        MileTorFilterOption(id, name ?: id, type, id in kept)
}
