/*
 * Runs the purchase confirmation screen. Each public action launches a coroutine in
 * viewModelScope, usually shows Loading first, and then calls the presenter or the PIN helper.
 * Each action ends by setting a ready state or posting a one-off UIEvent. Only a successful
 * loadBillingAddresses fills billingAddressList, so selectedBillingAddress must not be called
 * before that.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.Amount
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.extensions.getLanguageManager
import hu.jalbenex.core.extensions.setDefaultPaymentMethod as sortStoredPaymentMethods
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class PurchaseFlowConfirmationViewModel @Inject constructor(
    private val presenter: PurchaseFlowConfirmationPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val paymentHelper: PaymentHelper,
    private val checkPinHelper: CheckPinHelper,
    @ApplicationContext private val context: Context,
) : CoreViewModel<PurchaseFlowConfirmationViewState>(Initial) {
    /**
     * Reading this before a successful load throws, because lateinit has no value yet; an empty
     * list makes selectedBillingAddress throw from first().
     */
    lateinit var billingAddressList: List<BillingAddressData>
    var bundle: Bundle? = null
    /**
     * WrongPinHelper gets postQueuedEvent, so its events go through the same queue as this model's
     * own events.
     */
    private val wrongPinHelper = WrongPinHelper(::postQueuedEvent)

    // Falls back to the first address when none is marked as selected
    fun selectedBillingAddress() = billingAddressList.firstOrNull { it.isSelected } ?: billingAddressList.first()

    fun checkPinCodeSetStatus() {
        viewModelScope.launch {
            // The current state is saved so it can be put back once the PIN check returns.
            val previousState = currentState()
            updateViewState(Loading)
            // A result becomes an OnHasPinResult event; the second callback is handed to
            // wrongPinHelper.
            checkPinHelper.checkPin({ hasPinResponse ->
                postQueuedEvent(OnHasPinResult(hasPinResponse))
            }, wrongPinHelper::handle)
            // Puts back the saved state, for example PaymentMethodDataReady, instead of leaving
            // Loading on screen.
            updateViewState(previousState)
        }
    }

    internal fun getPaymentMethods(amount01: Long, currency: String) {
        viewModelScope.launch {
            updateViewState(Loading)
            // Adyen's Amount value is in minor units, so amount01 = 1250 with "EUR" means 12.50.
            val amount = Amount().apply {
                this.currency = currency
                value = amount01
            }
            val paymentMethodsRequest = PaymentMethodsRequest(
                amount = amount,
                locale = context.getLanguageManager().getLanguageTag(),
                countryCode = context.resources.getString(R.string.default_country),
            )
            val result = presenter.paymentMethods(paymentMethodsRequest)
            if (result is NetworkInteractorResult.Success) {
                val paymentMethodsPageData = result.data
                // Stored methods are reordered only when the customer and a default card id both
                // exist; otherwise the server order stays, and a null list stays null.
                persistentDataSource.customer?.defaultPaymentCardId?.let { defaultPaymentCardId ->
                    paymentMethodsPageData.storedPaymentMethods =
                        paymentMethodsPageData.storedPaymentMethods?.let {
                            sortStoredPaymentMethods(defaultPaymentCardId, it)
                        }
                }
                // The same Amount is passed on so the view reuses what was requested.
                updateViewState(PaymentMethodDataReady(paymentMethodsPageData, amount))
            } else {
                postQueuedEvent(LoadError)
            }
        }
    }

    /** Loads the customer's billing addresses into [billingAddressList] (the primary one starts chosen). */
    fun loadBillingAddresses() {
        viewModelScope.launch {
            updateViewState(Loading)
            val result = presenter.billingAddresses()
            if (result is NetworkInteractorResult.Success) {
                // Each successful load replaces the whole list.
                billingAddressList = result.data.billingAddressList
                updateViewState(BillingAddressDataReady)
            } else {
                postQueuedEvent(LoadError)
            }
        }
    }

    fun resetScreen() {
        viewModelScope.launch {
            // Only the view state is reset; billingAddressList and bundle keep their values.
            updateViewState(Initial)
        }
    }

    internal data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent
    internal object LoadError : UIEvent
}
