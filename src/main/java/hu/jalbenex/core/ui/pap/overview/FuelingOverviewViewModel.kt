/*
 * Drives the fueling overview screen through three actions, each launching a coroutine in
 * viewModelScope that first sets Loading. The two network loads go through the presenter and end
 * either in a data-ready state or in Init plus a queued LoadError event. The PIN check goes
 * through checkPinHelper and then restores whatever state came before it. Fetched billing
 * addresses stay in billingAddressResponse for getSelectedBillingAddress to read, while payment
 * methods travel inside PaymentMethodDataReady.
 */
package hu.jalbenex.core.ui.pap.overview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.extensions.getLanguageManager
import hu.jalbenex.core.extensions.setDefaultPaymentMethod as markDefaultPaymentCard
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.pap.WrongPinHelper
import kotlinx.coroutines.launch
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class FuelingOverviewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentHelper: PaymentHelper,
    private val presenter: FuelingOverviewPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val checkPinHelper: CheckPinHelper,
    private val analyticsManager: AnalyticsManager

) : CoreViewModel<FuelingOverviewViewState>(Init) {

    var savedState: Bundle? = null
    var billingAddressResponse: BillingAddressResponse? = null
    var pinCodeSet = false
    /**
     * Holds -1 until getPaymentMethods stores the requested value; the Adyen Amount sent in the
     * request is built separately from the same input.
     */
    private var amount: Long = -1
    /**
     * Passing postQueuedEvent means events raised by the helper go through the same queue as
     * LoadError and OnHasPinResult.
     */
    private val wrongPinHelper = WrongPinHelper(::postQueuedEvent)

    object LoadError : UIEvent
    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent

    /**
     * Returns the first entry flagged isSelected, or null when nothing was loaded or none is
     * selected; with [A, B selected, C selected] it returns B.
     */
    fun getSelectedBillingAddress(): BillingAddressData? {
        billingAddressResponse?.billingAddressList?.forEach { billingAddressData ->
            if (billingAddressData.isSelected) return billingAddressData
        }
        return null
    }

    fun checkPinCodeSetStatus() {
        viewModelScope.launch {
            // Show loading while the PIN status is checked, then restore the previous state
            val tempSaveState = currentState()
            setState(Loading)
            // The has-pin response reaches the UI as an OnHasPinResult event, and the second
            // callback is routed to wrongPinHelper.handle.
            checkPinHelper.checkPin({ postQueuedEvent(OnHasPinResult(it)) }, wrongPinHelper::handle)
            setState(tempSaveState)
        }
    }

    fun getBillingAddressList() {
        viewModelScope.launch {
            setState(Loading)
            val result = presenter.getBillingAddressData()

            if (result is NetworkInteractorResult.Success) {
                // The cast assumes the success payload is a BillingAddressResponse; any other type
                // throws ClassCastException in this coroutine.
                val billingAddress = result.data as BillingAddressResponse
                billingAddress.updatePersonalInformation(persistentDataSource.customer, context)

                // Stored before the state change, so a UI reacting to BillingAddressDataReady
                // already finds the data through getSelectedBillingAddress.
                billingAddressResponse = billingAddress
                setState(BillingAddressDataReady)
            } else {
                // The state goes back to Init (the order drawn again loads anew); the failure
                // reaches the UI through this event.
                setState(Init)
                postQueuedEvent(LoadError)
            }
        }
    }

    fun getPaymentMethods(
        value: Long
    ) {
        viewModelScope.launch {
            setState(Loading)
            this@FuelingOverviewViewModel.amount = value
            // This local shadows the Long property, so PaymentMethodDataReady below receives the
            // Adyen Amount object, not the raw value.
            val amount = Amount().apply {
                currency = context.resources.getString(R.string.adyen_currency)
                this.value = value
            }


            val locale = context.getLanguageManager().getLanguageCode()
            val storeNumber = context.resources.getString(R.string.adyen_merchant_account)
            val paymentMethodRequest = PaymentMethodsRequest(
                amount = amount, countryCode = locale, storeNumber = storeNumber
            )

            val result = presenter.paymentMethods(paymentMethodRequest)

            if (result is NetworkInteractorResult.Success) {
                val paymentMethods = (result.data as PaymentMethodsApiResponse).apply {
                    // When the customer has a default card id and the response has stored methods,
                    // the stored list is replaced by markDefaultPaymentCard's result; otherwise
                    // the response stays as returned.
                    persistentDataSource.customer?.defaultPaymentCardId?.let { defaultId ->
                        this.storedPaymentMethods =
                            this.storedPaymentMethods?.let { markDefaultPaymentCard(defaultId, it) }
                    }
                }
                setState(PaymentMethodDataReady(paymentMethods, amount))
            } else {
                setState(Init)
                postQueuedEvent(LoadError)
            }
        }
    }

    companion object {
        val defaultIndex = 0
    }
}
