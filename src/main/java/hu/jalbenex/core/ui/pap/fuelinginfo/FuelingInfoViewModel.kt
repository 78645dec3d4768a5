/*
 * Polls the state of one fuel transaction. Each updateFuelingInfo call fetches the state through
 * the presenter and publishes an InFuelTransactionState on success. It then waits two seconds and
 * emits MakeNextRequest, so the caller can start the next round; a failed fetch publishes nothing
 * but still schedules that event.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class FuelingInfoViewModel @Inject constructor(
    private val presenter: FuelingInfoPresenter,
    private val analyticsManager: AnalyticsManager
) :
    CoreViewModel<FuelingInfoViewState>(Init) {

    var isUpdating = false
    var isPending = false

    private var isFirstRequest = true

    /**
     * Signals that the next poll may start; updateFuelingInfo never repeats on its own and only
     * emits this event.
     */
    object MakeNextRequest: UIEvent

    fun updateFuelingInfo(fuelTransactionId: String, lastState: FuelTransactionState?) {
        viewModelScope.launch {
            when (val result =
                withContext(ioScheduler) {
                    presenter.getFuelTransactionState(
                        fuelTransactionId,
                        lastState
                    )
                }) {
                is NetworkInteractorResult.Success -> {
                    val response = result.data
                    val currentState: InFuelTransactionState

                    // A server state that differs from the caller's lastState keeps lastState and
                    // sets errorValue to the fixed marker: lastState A with response B gives
                    // (marker, A). A null lastState always takes the server's pair.
                    if (lastState != null && lastState != response.fuelTransactionState) {
                        currentState = InFuelTransactionState("EASTER_EGG", lastState)
                    } else {
                        currentState = InFuelTransactionState(
                            response.fuelTransactionStateMuleValue,
                            response.fuelTransactionState
                        )
                    }

                    // InFuelTransactionState.equals always returns false, so even an identical
                    // state counts as a new one wherever equality is compared.
                    setViewState(currentState)
                }
                else -> Unit
            }
            // Reached after success and any other result alike, so polling goes on after errors;
            // it is cancelled along with viewModelScope.
            waitAndMakeRequest()
        }
    }

    private suspend fun waitAndMakeRequest() {
        // Two-second gap, counted from when the previous response arrived.
        delay(2000)
        sendEvent(MakeNextRequest)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }


}
