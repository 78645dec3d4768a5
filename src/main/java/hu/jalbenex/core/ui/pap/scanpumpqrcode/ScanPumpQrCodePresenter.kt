/*
 * Fetches one fuel pump by network id and pump number through the fueling interactor, running the
 * suspending lookup on the IO scheduler.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ScanPumpQrCodePresenter @Inject constructor(
    val fuelingInteractor: FuelingInteractor
) {
    suspend fun getPumpList(networkId: String, pumpId: Int) = withContext(ioScheduler) {
        fuelingInteractor.getFuelPumpById(networkId, pumpId)
    }
}
