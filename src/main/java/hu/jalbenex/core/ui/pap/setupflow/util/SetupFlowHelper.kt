package hu.jalbenex.core.ui.pap.setupflow.util

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodePresenter
import javax.inject.Inject

/**
 * What the payment setup flow needs to know before it starts from home: whether the customer is set up for paying
 * at the pump already, and the scanned pump the flow ends on ([scanPumpQrCodePresenter]).
 */
class SetupFlowHelper @Inject constructor(
    private val paymentInteractor: PaymentInteractor,
    val scanPumpQrCodePresenter: ScanPumpQrCodePresenter,
) {
    /** A PIN and a stored card make the customer set up; an answer that can't be had counts as not set up. */
    suspend fun isSetupDone(): Boolean {
        val pin = paymentInteractor.getHasPin()
        if (pin !is NetworkInteractorResult.Success || !pin.data.hasPin) return false
        val methods = paymentInteractor.loadPaymentMethods()
        return methods is NetworkInteractorResult.Success && !methods.data.storedPaymentMethods.isNullOrEmpty()
    }
}
