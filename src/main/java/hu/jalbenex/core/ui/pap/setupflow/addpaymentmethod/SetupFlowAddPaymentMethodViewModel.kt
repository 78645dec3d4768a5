package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The card step of the setup flow: the shopper enters a card, the app saves it, then the flow goes on. */
@HiltViewModel
class SetupFlowAddPaymentMethodViewModel @Inject constructor(
    private val paymentInteractor: PaymentInteractor
) : CoreViewModel<SetupFlowAddPaymentMethodViewModel.State>(State.EnteringCard) {

    sealed class State : CoreViewState {
        object EnteringCard : State()
        /** The card is stored; the billing address step follows when the customer has no billing address yet. */
        data class Saved(val needsBillingAddress: Boolean) : State()
    }

    fun onCardSaved() = launch {
        val result = withContext(ioScheduler) { paymentInteractor.getBillingAddressList() }
        setState(State.Saved(result is NetworkInteractorResult.Success && result.data.billingAddressList.isEmpty()))
    }
}
