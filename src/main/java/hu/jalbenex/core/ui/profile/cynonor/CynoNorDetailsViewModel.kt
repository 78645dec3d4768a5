/*
 * Backs a profile screen that shows the user's stored payment cards and billing address. From it
 * the user can choose a default card, remove cards, edit or remove the billing address, and check
 * whether a PIN is set. Most public actions launch a coroutine in viewModelScope, set Loading,
 * call the presenter and update the cached paymentMethods, billingAddress and defaultCardId. Every
 * action except the PIN check then publishes a PaymentDetailsDataReady that buildDataReady builds
 * from that cache. Results the state cannot carry, such as removal outcomes and failures, go out
 * as queued UI events.
 */
package hu.jalbenex.core.ui.profile.cynonor

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.UiThread
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.extensions.normalizeCardId
import hu.jalbenex.core.extensions.setDefaultPaymentMethod
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper
import hu.jalbenex.core.util.LanguageManager
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CynoNorDetailsViewModel
@Inject
constructor(
    private val presenter: CynoNorDetailsPresenter,
    private val languageManager: LanguageManager,
    @ApplicationContext private val context: Context,
    private val paymentHelper: PaymentHelper,
    private val persistentDataSource: PersistentDataSource,
    private val checkPinHelper: CheckPinHelper,
    private val analyticsManager: AnalyticsManager
) : CoreViewModel<CynoNorDetailsViewState>(initialState = Init) {
    // WrongPinHelper is handed postQueuedEvent, so what it reports for a failed PIN check reaches
    // the UI through the same event queue as this class's own events.
    private val wrongPinHelper = WrongPinHelper(::postQueuedEvent)

    @UiThread
    fun getData() {
        viewModelScope.launch {
            setState(Loading)

            val paymentMethodsRequest = PaymentMethodsRequest(
                value = paymentHelper.belowLimitValue, language = languageManager.getLanguageCode(),
                template = context.resources.getString(R.string.criteria)
            )

            val result = presenter.getData(paymentMethodsRequest)
            // The stored methods are marked here with the default id held before this load, since
            // the next assignment replaces it; buildDataReady marks them again with the fresh id.
            // If the payment-method call failed, paymentMethods becomes null and no cards are
            // shown.
            paymentMethods = (result.paymentMethodsApiResponse as? NetworkInteractorResult.Success)?.let { success ->
                defaultCardId?.let { id ->
                    success.data.storedPaymentMethods =
                        success.data.storedPaymentMethods?.let { setDefaultPaymentMethod(id, it) }
                }
                success.data
            }
            // A failed customer call sets the id to null rather than keeping the previous value.
            defaultCardId = (result.customerResponse as? NetworkInteractorResult.Success)?.data
                ?.defaultPaymentCardId?.uppercase()
            // A first billing address starts with the name and e-mail of the customer as just loaded.
            (result.customerResponse as? NetworkInteractorResult.Success)?.data?.let(persistentDataSource::keepCustomer)
            // A single stored card with no default is made the default. setDefaultCardSuspended
            // runs inside this coroutine, so its patch and the data state it publishes finish
            // before the billing address below is applied.
            paymentMethods?.storedPaymentMethods?.takeIf { it.size == 1 }?.let {
                if (defaultCardId.isNullOrEmpty()) {
                    paymentMethods?.storedPaymentMethods?.firstOrNull()?.id?.let {
                        setDefaultCardSuspended(it)
                    }
                }
            }
            // A failed billing-address call leaves billingAddress null instead of keeping the
            // older one.
            billingAddress =
                (result.billingAddressResponse as? NetworkInteractorResult.Success)?.let { networkResult ->
                    networkResult.data.also { billingAddress ->
                        applyBillingAddress(billingAddress)
                    }
                }
            setState(buildDataReady())
        }
    }

    @UiThread
    fun deleteBillingAddress(id: String) {
        viewModelScope.launch {
            setState(Loading)

            val networkResult: NetworkInteractorResult<BillingAddressResponse> =
                presenter.deleteBillingAddress(id)

            // On success the response body becomes the current billing address, which also
            // refreshes fullName and email. On any other result only the error event is posted and
            // the cached address stays as it was.
            when (networkResult) {
                is NetworkInteractorResult.Success -> {
                    val billingAddress = networkResult.data
                    applyBillingAddress(billingAddress)

                    postQueuedEvent(BillingAddressRemovalSuccess)
                }
                else -> postQueuedEvent(BillingAddressRemovalError)
            }

            setState(buildDataReady())
        }
    }

    @UiThread
    fun putBillingAddress(billingAddressData: BillingAddressData) {
        viewModelScope.launch {
            setState(Loading)

            val networkResult: NetworkInteractorResult<BillingAddressResponse> =
                presenter.putBillingAddress(billingAddressData)

            // A failed update posts LoadError, the same event used for loading failures, rather
            // than an event of its own.
            when (networkResult) {
                is NetworkInteractorResult.Success -> {
                    val billingAddress = networkResult.data
                    applyBillingAddress(billingAddress)
                }
                else -> postQueuedEvent(LoadError)
            }

            // As after a removal, the data state is rebuilt on success and error alike.
            setState(buildDataReady())
        }
    }

    fun checkPinCodeSetStatus() {
        viewModelScope.launch {
            // The state is captured before Loading so that it can be put back afterwards. The PIN
            // result reaches the UI as an event, not as a new state.
            val currentState = currentState()
            setState(Loading)
            checkPinHelper.checkPin(::onHasPinResultSuccess, ::onHasPinResultFailed)
            setState(currentState)
        }
    }

    @UiThread
    private suspend fun onHasPinResultSuccess(result: HasPinResponse) {
        postQueuedEvent(OnHasPinResult(result))
    }

    @UiThread
    private suspend fun onHasPinResultFailed(errorCode: HuErrorCode) {
        wrongPinHelper.handle(errorCode)
    }

    @UiThread
    fun setDefaultCard(cardId: String) {
        viewModelScope.launch {
            setState(Loading)
            setDefaultCardSuspended(cardId)
        }
    }

    @UiThread
    private suspend fun setDefaultCardSuspended(cardId: String) {
        // An empty id is sent unchanged, as deletePaymentMethod does after removing the default
        // card. Any other id is normalized first.
        val newCardId =
            if (cardId.isEmpty()) {
                cardId
            } else {
                cardId.normalizeCardId()
            }
        val networkResult: NetworkInteractorResult<CustomerResponse> =
            presenter.patchCustomerDefaultCard(newCardId)

        defaultCardId = when (networkResult) {
            is NetworkInteractorResult.Success -> {
                // Ids are uppercased wherever defaultCardId is assigned, so it is always held in
                // one case. A payment offers first the default card of the kept customer, which
                // is kept as the backend now holds it.
                persistentDataSource.customer = persistentDataSource.customer?.copy(defaultPaymentCardId = networkResult.data.defaultPaymentCardId)
                networkResult.data.defaultPaymentCardId?.uppercase()
            }
            else -> refreshCustomerObject()
        }
        setState(buildDataReady())
    }

    @UiThread
    private suspend fun refreshCustomerObject(): String? {
        // Runs only after a failed patch. The customer is read again and, if its default differs
        // from the one held, the change is taken as applied and no error is shown. Example: held
        // "A" and reread "B" returns "B" silently. Held "A" with a reread of "A", or a failed
        // reread, posts SetDefaultCardError and keeps "A".
        val customerResult = presenter.getCustomer(useLocal = true)
        val oldId = defaultCardId
        val newId =
            if (customerResult is NetworkInteractorResult.Success) {
                customerResult.data.defaultPaymentCardId?.uppercase()
            } else {
                oldId
            }

        when (newId != oldId) {
            true -> return newId
            else -> {
                postQueuedEvent(SetDefaultCardError)
                return oldId
            }
        }
    }

    @UiThread
    private fun buildDataReady(): PaymentDetailsDataReady {
        // Mark the default card among the stored payment methods before building the state.
        defaultCardId?.let { id ->
            paymentMethods?.let { pm ->
                pm.storedPaymentMethods =
                    pm.storedPaymentMethods?.let { setDefaultPaymentMethod(id, it) }
            }
        }
        return PaymentDetailsDataReady(paymentMethods, billingAddress)
    }

    // fullName and email come from the address merged with the persisted personal details, so they
    // change only when an address is applied.
    private fun applyBillingAddress(billingAddress: BillingAddressResponse) {
        val personalInfo = billingAddress.updatePersonalInformation(
            letters = persistentDataSource.getPersonalDetails(),
            context = context
        )
        fullName = personalInfo.fullName
        email = personalInfo.email

        this.billingAddress = billingAddress
    }

    @UiThread
    fun deletePaymentMethod(pspReference: String) {
        viewModelScope.launch {
            setState(Loading)
            val networkResult = presenter.deletePaymentMethod(DisableRequest(subscriptionId = pspReference))
            when (networkResult) {
                is NetworkInteractorResult.Success -> {
                    val disableResponse = networkResult.data
                    // Only this exact response text counts as a removal. Any other text is handled
                    // as a failure even though the call itself succeeded.
                    when (disableResponse.response) {
                        "[detail-successfully-disabled]" -> {
                            // If the removed card was the default, the default is cleared first;
                            // that call also publishes a data state.
                            if (defaultCardId == pspReference.normalizeCardId()) {
                                setDefaultCardSuspended("")
                            }
                            // getData starts its own coroutine, so CardRemovalSuccess is posted
                            // without waiting for the reload to finish.
                            getData()
                            postQueuedEvent(CardRemovalSuccess)
                        }
                        else -> cardRemovalFailed()
                    }
                }
                else -> cardRemovalFailed()
            }
        }
    }

    /** A failed removal is reported, and the cards show again. */
    private fun cardRemovalFailed() {
        postQueuedEvent(CardRemovalError)
        setState(buildDataReady())
    }

    // Publicly writable. It is also the cache that buildDataReady marks and publishes, so an
    // outside write shows up in the next state.
    var paymentMethods: PaymentMethodsApiResponse? = null
    private var billingAddress: BillingAddressResponse? = null
    private var defaultCardId: String? = null
    // Only applyBillingAddress writes these; they stay null until a billing address has been
    // applied.
    var fullName: String? = null
        private set
    var email: String? = null
        private set

    companion object

    // These events carry outcomes that the view state does not hold; each is posted through
    // postQueuedEvent.
    object BillingAddressRemovalError : UIEvent

    object BillingAddressRemovalSuccess : UIEvent

    object CardRemovalError : UIEvent

    object CardRemovalSuccess : UIEvent

    object LoadError : UIEvent

    object SetDefaultCardError : UIEvent

    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent
}
