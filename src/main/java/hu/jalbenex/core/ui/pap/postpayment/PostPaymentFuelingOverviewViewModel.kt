/*
 * A Hilt view model backs the post-payment fueling overview. It checks whether the customer has a
 * PIN, polls the fueling transaction summary and loads payment methods for the held amount.
 * Results reach the screen as queued UI events rather than as state, and state only switches to
 * Loading around each call. The summary polling helper writes the fetched transaction back into
 * fuelingTransaction through its callback. getPaymentMethods requires amount to be set first.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.extensions.getLanguageManager
import hu.jalbenex.core.extensions.sortDefaultPaymentCardFirst
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.pap.SummaryPollingHelper
import hu.jalbenex.core.util.pap.SummaryPollingHelperPresenter
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class PostPaymentFuelingOverviewViewModel @Inject constructor(
    summaryPollingHelperPresenter: SummaryPollingHelperPresenter,
    @ApplicationContext val context: Context,
    private val presenter: PostPaymentFuelingOverviewPresenter,
    private val checkPinHelper: CheckPinHelper,
    private val paymentHelper: PaymentHelper,
    private val persistentDataSource: PersistentDataSource,
    val analyticsManager: AnalyticsManager,
) : CoreViewModel<PostPaymentFuelingOverviewViewState>(initialState = Init) {

    lateinit var arguments: Bundle
    var fuelingTransaction: FuelingTransaction? = null
    var amount: Amount? = null
    var transactionId: String? = null
    var hasPin: Boolean = false
    /**
     * Every event the wrong-PIN helper raises goes onto the same queue the screen reads.
     */
    val wrongPinHelper: WrongPinHelper = WrongPinHelper {
        postQueuedEvent(it)
    }

    fun checkPinCodeSetStatus() = launch {
        // The state shown before the PIN check is restored once it completes
        val previousState = currentState()
        setState(Loading)
        // Both outcomes are posted as events, so the state restored afterwards never carries the
        // PIN result itself.
        checkPinHelper.checkPin(
            successAction = { postQueuedEvent(OnHasPinResult(it)) },
            exceptionAction = { postQueuedEvent(LoadError) }
        )
        setState(previousState)
    }

    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent

    object StartPayment : UIEvent

    object LoadError : UIEvent

    /**
     * The helper shares this view model's event queue, so its errors and updates arrive as the
     * same LoadError and UpdateSummaryData objects the screen already handles.
     */
    private val summaryPollingHelper = SummaryPollingHelper(
        summaryPollingHelperPresenter = summaryPollingHelperPresenter,
        loadError = LoadError,
        updateSummaryData = UpdateSummaryData,
        postQueuedEvent = this::postQueuedEvent,
        pinSuccessCallback = { fuelingTransaction = it }
    )

    fun getFuelTransactionSummary(transactionId: String) = launch {
        summaryPollingHelper.pollSummary(transactionId)
    }

    object UpdateSummaryData : UIEvent

    fun getPaymentMethods() = launch {
        setState(Loading)

        // Amount must be assigned before this runs; a null here throws inside the coroutine before
        // any request is sent.
        val amount = amount!!

        val request = PaymentMethodsRequest(
            shopperLocale = context.getLanguageManager().getLanguageCode(),
            merchantAccount = context.resources.getString(R.string.adyen_merchant_account),
            amount = amount
        )

        val result = presenter.paymentMethods(request)

        when (result) {
            is NetworkInteractorResult.Success -> {
                val response = result.data

                // Cards are reordered only when a stored customer has a default card id; otherwise
                // the stored methods stay in the order the server returned.
                persistentDataSource.customer?.let { customer ->
                    customer.defaultPaymentCardId?.let { defaultPaymentCardId ->
                        response.storedPaymentMethods =
                            response.storedPaymentMethods?.let { storedPaymentMethods ->
                                sortDefaultPaymentCardFirst(
                                    defaultPaymentCardId = defaultPaymentCardId,
                                    storedPaymentMethods = storedPaymentMethods
                                )
                            }
                    }
                }

                // The local copy of amount is sent along, so the screen pays the same amount the
                // request was built with.
                PaymentMethodDataReady(
                    paymentMethods = response,
                    amount = amount
                ).also { postQueuedEvent(it) }

                setState(Init)
            }

            else -> {
                postQueuedEvent(LoadError)
                // Unlike the PIN check, both branches reset to Init rather than restoring the
                // earlier state.
                setState(Init)
            }
        }
    }

    data class PaymentMethodDataReady(
        val paymentMethods: PaymentMethodsApiResponse,
        val amount: Amount,
    ) : UIEvent
}
