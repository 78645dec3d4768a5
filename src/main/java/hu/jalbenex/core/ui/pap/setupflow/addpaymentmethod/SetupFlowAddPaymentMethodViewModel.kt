package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import javax.inject.Inject

/** The card step of the setup flow: the shopper enters a card, the app saves it, then the flow goes on. */
@HiltViewModel
class SetupFlowAddPaymentMethodViewModel @Inject constructor() :
    CoreViewModel<SetupFlowAddPaymentMethodViewModel.State>(State.EnteringCard) {

    sealed class State : CoreViewState {
        object EnteringCard : State()
        object Saved : State()
    }
}
