/*
 * Opens card entry when the view appears while the view model is in EnteringCard, then routes the
 * drop-in's result. Finished lets the view model check the billing addresses, a cancellation pops
 * this screen, and any other error shows a toast and reopens the entry. Once the state is Saved,
 * render goes on to the billing address or PIN step with this screen's arguments plus the PIN data
 * and starting point, and removes this screen from the back stack.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.adyen.checkout.dropin.DropInServiceResult
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSetupFlowAddPaymentMethodBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.payment.service.PaymentService
import hu.jalbenex.core.payment.service.SaveCardAdditionalData
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinData
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel.State

/**
 * Setup flow: the checkout drop-in takes the new card and SaveCardPaymentService stores it; then the
 * flow goes on to the billing address (AddYourBillingAddressFragment, when the customer has none) and
 * the PIN.
 */
@AndroidEntryPoint
class SetupFlowAddPaymentMethodFragment :
    Hilt_SetupFlowAddPaymentMethodFragment<State, FragmentSetupFlowAddPaymentMethodBinding>(::bindSetupFlowAddPaymentMethod) {

    override val viewModel: SetupFlowAddPaymentMethodViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_setup_flow_add_payment_method

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only in EnteringCard, so a view created again after Saved does not reopen card entry.
        if (viewModel.currentState() == State.EnteringCard) enterCard()
    }

    private fun enterCard() {
        PaymentService.startCardEntry(
            requireActivity(), SaveCardPaymentService::class.java, SaveCardAdditionalData(""), ::onDropInResult
        )
    }

    private fun onDropInResult(result: DropInServiceResult) {
        when {
            result is DropInServiceResult.Finished -> viewModel.onCardSaved()
            // Only the reason "cancelled" pops the screen; every other error goes to the branch
            // below.
            result is DropInServiceResult.Error && result.reason == "cancelled" -> findNavController().popBackStack()
            else -> {
                binding?.errorToast?.show(R.string.setup_flow_add_card_failed, null, null)
                // Reopening after each failure repeats card entry until it finishes or is
                // cancelled.
                enterCard()
            }
        }
    }

    /**
     * The view model sets needsBillingAddress only for a successful lookup with an empty list. A
     * failed lookup gives false, so the flow goes straight to the PIN step. The pop-up-to option
     * removes this screen, inclusive, from the back stack.
     */
    override fun render(state: State) {
        when (state) {
            is State.Saved -> findNavController().navigate(
                if (state.needsBillingAddress) R.id.addYourBillingAddressFragment else R.id.preSetupPinFragment,
                // The flow's arguments go on (a pump scanned on home under KEY_PUMP_QR), as the intro hands them on.
                Bundle(arguments ?: Bundle()).apply {
                    // The arguments are copied, so keys already present pass through. A missing
                    // typeOfPayment falls back to Fueling.
                    putParcelable("data", PreSetupPinData(arguments?.getParcelable<TypeOfPayment>("typeOfPayment") ?: TypeOfPayment.Fueling))
                    // A missing starting point falls back to DASHBOARD.
                    putSerializable(
                        "setupFlowStartingPoint",
                        arguments?.getSerializable("setupFlowStartingPoint") ?: SetupFlowStartingPoint.DASHBOARD
                    )
                },
                NavOptions.Builder().setPopUpTo(R.id.setupFlowAddPaymentMethodFragment, true).build()
            )
            // Nothing to draw while a card is entered; entry is started from onViewCreated.
            State.EnteringCard -> Unit
        }
    }
}

private fun bindSetupFlowAddPaymentMethod(view: View) = FragmentSetupFlowAddPaymentMethodBinding(
    view as FrameLayout,
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingFullScreen)),
    view.findViewById(R.id.errorToast),
)
