/*
 * load builds a PaymentMethodsRequest from the helper's amount, the country code and the merchant
 * account string. It fetches through the presenter and turns the stored payment methods into
 * StoredCards, marking the one whose id matches. A success becomes CardsReady; any other result
 * sends LoadError and leaves the state at Loading.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import hu.jalbenex.core.extensions.getLanguageManager
import hu.jalbenex.core.util.PaymentHelper
import javax.inject.Inject

/** Loads the customer's stored cards, the one in use now chosen. */
@HiltViewModel
class SelectStoredCardViewModel @Inject constructor(
    private val presenter: SelectStoredCardPresenter,
    private val paymentHelper: PaymentHelper,
    @ApplicationContext private val context: Context,
) : CoreViewModel<SelectStoredCardViewModel.State>(State.Loading) {

    fun load(selectedId: String?) = launch {
        // Set first, so a repeated load shows the loading view again.
        setState(State.Loading)
        val result = presenter.paymentMethods(
            PaymentMethodsRequest(
                amount = paymentHelper.getAmount(),
                countryCode = context.getLanguageManager().getCountryCode(),
                merchantAccount = context.getString(R.string.adyen_merchant_account),
            )
        )
        if (result is NetworkInteractorResult.Success) {
            // A null list becomes an empty CardsReady. With ids a and b and selectedId b, the
            // flags are false and true.
            val cards = result.data.storedPaymentMethods.orEmpty().map { StoredCard(it, it.id == selectedId) }
            setState(State.CardsReady(cards))
        } else {
            sendEvent(LoadError)
        }
    }

    sealed class State : CoreViewState {
        data object Loading : State()
        data class CardsReady(val cards: List<StoredCard>) : State()
    }

    /**
     * Sent as a one-off event, not a state, so the state stays Loading.
     */
    data object LoadError : UIEvent
}
