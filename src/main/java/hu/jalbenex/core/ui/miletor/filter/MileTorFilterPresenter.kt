/*
 * Turns the stations metadata into the filter's Ready state, marking chosen entries by id. It
 * stores a choice as id lists in the station filter interactor, so both directions match services
 * and fuels only by id.
 */
package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.data.network.model.miletor.StationFuelType
import hu.jalbenex.core.data.network.model.miletor.StationValue
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.StationFilterInteractor
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The filter's backend work: the options the stations metadata offers; keeping the chosen ones. */
class MileTorFilterPresenter @Inject constructor(
    val mileTorInteractor: MileTorInteractor,
    val stationFilterInteractor: StationFilterInteractor,
) {

    /**
     * The services and the fuel types with their fuels of the metadata; the services and fuels among the kept
     * filters (or the [ticked] ones) are chosen.
     */
    suspend fun getOptions(ticked: StationFilters? = null): NetworkInteractorResult<MileTorFilterViewState.Ready> = withContext(ioScheduler) {
        // A null ticked, as on the first load, falls back to the filters stored in the interactor.
        val kept = ticked ?: stationFilterInteractor.stationFilters
        // forceRefresh is true on every call, pulls included.
        mileTorInteractor.getMileTorMetadata(forceRefresh = true).map { metadata ->
            val fuelTypes = metadata.fuelTypes.orEmpty().map { it.toFuelType() }
            // chosenFuels is taken from these fuelTypes, so it holds the same instances as the
            // rows. A kept fuel id d1, with Diesel's fuels d1 and d2, gives [d1]. Kept ids that
            // the metadata no longer has are dropped.
            MileTorFilterViewState.Ready(
                metadata.serviceTypes.orEmpty().map { it.toOption(OptionType.SERVICE, kept.services) },
                fuelTypes,
                fuelTypes.flatMap { it.subTypes }.filter { it.id in kept.fuels },
            )
        }
    }

    fun saveFilters(services: List<MileTorFilterOption>, fuels: List<FuelSubType>) {
        // Overwrites the whole stored filter. Services keep only the ticked ones, while fuels are
        // stored as given, with every entry counted as chosen.
        stationFilterInteractor.stationFilters = StationFilters(
            services.filter { it.isSelected }.map { it.id },
            fuels.map { it.id },
        )
    }

    private fun StationValue.toOption(type: OptionType, kept: List<String>) =
        MileTorFilterOption(id, name ?: id, type, id in kept)

    private fun StationFuelType.toFuelType() =
        FuelType(id, name ?: id, subTypes.orEmpty().map { FuelSubType(it.id, it.name ?: it.id) })
}
