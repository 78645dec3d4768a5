/*
 * Forwards a request for one fuel transaction's state, together with the caller's last known
 * state, to FuelingInteractor and returns its NetworkInteractorResult unchanged. The view model
 * calls it inside withContext(ioScheduler).
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject

class FuelingInfoPresenter @Inject constructor(
    private val interactor: FuelingInteractor
) {
    suspend fun getFuelTransactionState(
        fuelTransactionId: String,
        lastState: FuelTransactionState?
    ): NetworkInteractorResult<FuelTransactionStateResponse> {
        return interactor.getFuelTransactionState(fuelTransactionId, lastState)
    }
}
