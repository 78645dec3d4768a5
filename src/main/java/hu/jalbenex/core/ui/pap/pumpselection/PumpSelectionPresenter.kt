package hu.jalbenex.core.ui.pap.pumpselection

import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Simple presenter that just forwards calls to interactors.
 */
class PumpSelectionPresenter @Inject constructor(
    private val fuelingInteractor: FuelingInteractor
) {

    /**
     * Fetches the list of pumps on [pumpStationId].
     */
    suspend fun getPumpList(pumpStationId: String) = withContext(ioScheduler) {
        // The second argument is always null here. The call runs on ioScheduler, so the caller's
        // context is never blocked by it.
        fuelingInteractor.getPumpList(pumpStationId, null)
    }

}
