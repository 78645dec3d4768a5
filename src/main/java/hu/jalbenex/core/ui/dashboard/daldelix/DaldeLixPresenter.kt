package hu.jalbenex.core.ui.dashboard.daldelix

import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.StationFilterInteractor
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The pre-filter's work: the services the stations metadata offers; the picked ones become the finder's filters. */
class DaldeLixPresenter @Inject constructor(
    val mileTorInteractor: MileTorInteractor,
    val stationFilterInteractor: StationFilterInteractor,
) {

    suspend fun getServices(): NetworkInteractorResult<List<PreFilterItemPresentationModel>> = withContext(ioScheduler) {
        mileTorInteractor.getMileTorMetadata().map { metadata ->
            metadata.serviceTypes.orEmpty().map { PreFilterItemPresentationModel(it.id, it.name ?: it.id) }
        }
    }

    /** The checked services replace the finder's filters. */
    fun saveFilters(items: List<PreFilterItemPresentationModel>) {
        stationFilterInteractor.stationFilters = StationFilters(items.filter { it.checked }.map { it.id })
    }
}
