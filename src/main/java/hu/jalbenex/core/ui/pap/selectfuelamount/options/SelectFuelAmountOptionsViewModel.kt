/*
 * Drives the fuel-amount options screen's two server calls: checking whether a PIN is set and
 * starting a post-paid fuelling. Each suspend method sets viewState to Loading, awaits
 * CheckPinHelper or the presenter, and reports the outcome only through queued UI events, not
 * through the state. checkPinCodeSetStatus puts back the state it found, while startPostPayment
 * always ends on Init. wrongPinHelper posts into the same event queue.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.PostPaymentData
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject

@HiltViewModel
class SelectFuelAmountOptionsViewModel @Inject constructor(
    private val presenter: SelectFuelAmountOptionsPresenter,
    private val checkPinHelper: CheckPinHelper,
    private  val analyticsManager: AnalyticsManager
) : CoreViewModel<SelectFuelAmountOptionsViewState>(Init) {

    /**
     * Given postQueuedEvent, so its events arrive in the same queue as this view model's own.
     */
    val wrongPinHelper = WrongPinHelper(this::postQueuedEvent)

    object LoadError : UIEvent
    object PumpReservationError : UIEvent
    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent
    data class PostPaymentDataReady(val postPaymentData: PostPaymentData) : UIEvent

    suspend fun checkPinCodeSetStatus() {
        // Saved so the screen goes back to what it showed before the check, not to Init, once
        // checkPin returns.
        val previousState = viewState
        viewState = Loading

        checkPinHelper.checkPin(
            successAction = { response ->
                postQueuedEvent(OnHasPinResult(response))
            },
            exceptionAction = {
                postQueuedEvent(LoadError)
            }
        )

        viewState = previousState
    }

    suspend fun startPostPayment(paymentBundle: PaymentBundle, cardReference: String) {
        viewState = Loading

        // The presenter takes the post-paid start as the gateway names it: no price yet, the pump,
        // the station, and the stored card's token that will pay after fuelling.
        val result = presenter.startPostPayment(
            finalPrice = 0,
            pumpId = paymentBundle.pump.pumpNumber.toString(),
            storeId = paymentBundle.stationId,
            safeToken = cardReference
        )
        // Success pairs the new transaction id with the card reference used. An HTTP 503 becomes
        // PumpReservationError, while any other HTTP code (for example 500) becomes LoadError. Any
        // result that is neither Success nor HttpError also becomes LoadError.
        when (result) {
            is NetworkInteractorResult.Success -> {
                postQueuedEvent(PostPaymentDataReady(
                    PostPaymentData(
                    transactionId = result.data.transactionId,
                    cardReference = cardReference
                )
                ))
            }
            is NetworkInteractorResult.HttpError -> {
                // The pump could not be reserved
                if (result.code == HTTP_SERVICE_UNAVAILABLE) {
                    postQueuedEvent(PumpReservationError)
                } else {
                    postQueuedEvent(LoadError)
                }
            }
            else -> postQueuedEvent(LoadError)
        }
        // Runs after every branch, so a failed start does not leave the screen stuck on Loading.
        viewState = Init
    }

    companion object {
        private const val HTTP_SERVICE_UNAVAILABLE = 503
    }
}
