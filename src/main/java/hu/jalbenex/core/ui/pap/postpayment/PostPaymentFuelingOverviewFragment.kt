/*
 * Ties one post-payment screen to its view model through a fixed chain of events. On first view it
 * asks for the transaction summary. UpdateSummaryData sets the payable Amount and requests the
 * stored cards. PaymentMethodDataReady keeps the first card and enables the button. The button
 * asks whether a PIN is set, and OnHasPinResult opens the PIN screen. That screen's code comes
 * back through this back stack entry's saved state and starts pay, whose result leads to the
 * summary or the failure dialog. The view model keeps the transaction, its id and the amount
 * across view recreation; the card lives only in this fragment instance.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.dropin.DropInServiceResult
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPostPaymentFuelingOverviewBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.payment.service.FuelingAdditionalData
import hu.jalbenex.core.payment.service.FuelingPaymentService
import hu.jalbenex.core.payment.service.FuelingPaymentType
import hu.jalbenex.core.payment.service.PaymentService
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedData
import hu.jalbenex.core.ui.pap.summary.SummaryData

/**
 * Paying after fuelling: once the pump has finished, the receipt so far (fuel, litres, total) is
 * polled, the customer's card (the default one first) is offered, and paying asks for the PIN; the
 * card pays the total through FuelingPaymentService and the receipt follows. A fuelling found paid
 * already ends at the already-paid notice.
 */
@AndroidEntryPoint
class PostPaymentFuelingOverviewFragment :
    Hilt_PostPaymentFuelingOverviewFragment<PostPaymentFuelingOverviewViewState, FragmentPostPaymentFuelingOverviewBinding>(
        ::bindPostPaymentFuelingOverview
    ) {

    /**
     * Holds transactionId, fuelingTransaction and amount, which outlive this fragment's view; card
     * below does not.
     */
    override val viewModel: PostPaymentFuelingOverviewViewModel by viewModels()

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment has none.
     */
    private val data: PostPaymentFuelingOverviewData
        get() = PostPaymentFuelingOverviewFragmentArgs.fromBundle(requireArguments()).postPaymentFuelingOverviewData

    /**
     * First stored payment method, null until PaymentMethodDataReady arrives. It gates the button,
     * payWithPinResult and pay, and is null again in a recreated fragment.
     */
    private var card: StoredPaymentMethod? = null

    override fun getLayoutRes(): Int = R.layout.fragment_post_payment_fueling_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.arguments = requireArguments()
        binding.firstText.text = data.paymentBundle.station.name
        binding.secondText.text = getString(R.string.confirm_pump_number, data.paymentBundle.pump.pumpNumber)
        // Without a card the tap does nothing; otherwise the view model checks for a PIN and
        // answers with OnHasPinResult.
        binding.actionButton.setOnClickListener { if (card != null) viewModel.checkPinCodeSetStatus() }
        // With no current back stack entry the method stops here, before the PIN observer and the
        // summary request.
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        // LiveData also delivers a value already present when observation starts, so a code left
        // before view recreation is seen again; the observer ignores the value and lets
        // payWithPinResult take it.
        savedState.getLiveData<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)
            .observe(viewLifecycleOwner) { payWithPinResult() }
        // A null id means this view model has loaded nothing yet; otherwise the kept summary is
        // only redrawn.
        if (viewModel.transactionId == null) {
            viewModel.transactionId = data.fuelTransactionId
            viewModel.getFuelTransactionSummary(data.fuelTransactionId)
        } else {
            // Draws nothing while fuelingTransaction is still null, for example while the first
            // request is under way.
            showSummary()
            // Made anew (the screen recreated), the fragment has no card of those loaded: they are loaded again.
            if (card == null) viewModel.getPaymentMethods()
        }
    }

    /**
     * The total is in minor units and is shown divided by 100.0, so 12345 is shown as 123.45. With
     * no card, the card line is cleared and the button is disabled.
     */
    private fun showSummary() {
        val binding = binding ?: return
        val transaction = viewModel.fuelingTransaction ?: return
        binding.thirdText.text = getString(R.string.summary_litres, transaction.fuelType, transaction.litres)
        binding.fourthText.text = getString(R.string.summary_amount, transaction.totalAmount / 100.0)
        binding.fifthText.text = card?.let { getString(R.string.fueling_overview_card, it.brand, it.lastFour) }
        binding.actionButton.isEnabled = card != null
    }

    /** Pays with the PIN screen's answer once the card is known; the answer is taken once. */
    private fun payWithPinResult() {
        // With no card yet, the code stays in the saved state; PaymentMethodDataReady calls this
        // method again once the cards arrive.
        if (card == null) return
        // remove returns the code and clears it in one step, so the observer and
        // PaymentMethodDataReady cannot both pay; a second call gets null and does nothing.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)?.let { pay(it) }
    }

    /**
     * Pays viewModel.amount, which UpdateSummaryData sets before the cards are ever requested,
     * with the card's type and id. The PIN, post-payment type, station, pump and fuel transaction
     * id ride along as FuelingAdditionalData.
     */
    private fun pay(hashedPin: String) {
        val card = card ?: return
        binding?.loadingOverlay?.root?.visibility = View.VISIBLE
        PaymentService.startPayment(
            requireActivity(),
            PaymentComponentData(card.type, card.id, viewModel.amount),
            FuelingPaymentService::class.java,
            FuelingAdditionalData(
                hashedPin, FuelingPaymentType.POST_PAYMENT, data.paymentBundle.stationId,
                data.paymentBundle.pump.pumpNumber, null, data.fuelTransactionId
            )
        ) { result ->
            binding?.loadingOverlay?.root?.visibility = View.GONE
            // Finished opens the receipt for this transaction and Error opens the failure dialog
            // with its reason. Any other result leaves the screen as it is, with the overlay
            // hidden.
            when (result) {
                is DropInServiceResult.Finished -> findNavController().navigate(
                    PostPaymentFuelingOverviewFragmentDirections.ActionPostPaymentFuelingOverviewToSummary(
                        SummaryData(data.fuelTransactionId)
                    )
                )
                is DropInServiceResult.Error -> findNavController().navigate(
                    PostPaymentFuelingOverviewFragmentDirections.ActionPostPaymentFuelingOverviewToPaymentAuthFailedDialog(
                        PaymentAuthFailedData(result.reason)
                    )
                )
                else -> Unit
            }
        }
    }

    /**
     * Only the loading overlay depends on the state; the texts are set by showSummary.
     */
    override fun render(state: PostPaymentFuelingOverviewViewState) {
        binding?.loadingOverlay?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Paid meanwhile (at the till, or from another phone): nothing is left to pay.
            is PostPaymentFuelingOverviewViewModel.UpdateSummaryData -> if (viewModel.fuelingTransaction?.paid == true) {
                findNavController().navigate(R.id.alreadyPaidFragment)
            } else {
                // The currency comes from a string resource and the value from the total, or 0
                // without a transaction; pay relies on this being set.
                viewModel.amount = Amount().apply {
                    currency = getString(R.string.adyen_currency)
                    value = viewModel.fuelingTransaction?.totalAmount ?: 0
                }
                showSummary()
                // Cards are requested only after the amount is known.
                viewModel.getPaymentMethods()
            }
            is PostPaymentFuelingOverviewViewModel.PaymentMethodDataReady -> {
                // Null when there are no stored methods or the list is empty, which keeps the
                // button disabled.
                card = event.paymentMethods.storedPaymentMethods?.firstOrNull()
                showSummary()
                // Pays a PIN code that arrived before the cards did.
                payWithPinResult()
            }
            is PostPaymentFuelingOverviewViewModel.OnHasPinResult ->
                if (event.hasPinResponse.hasPin) findNavController().navigate(R.id.pinInputFragment)
                else binding?.sixthText?.setText(R.string.failure)
            is PostPaymentFuelingOverviewViewModel.LoadError ->
                if (viewModel.fuelingTransaction == null) {
                    findNavController().navigate(
                        PostPaymentFuelingOverviewFragmentDirections.ActionPostPaymentFuelingOverviewToPapPollingError()
                    )
                } else {
                    binding?.sixthText?.setText(R.string.failure)
                }
            else -> super.onEvent(event)
        }
    }
}

/**
 * Arguments follow the generated binding constructor's order; the root cast throws if the layout
 * root is not a ConstraintLayout.
 */
private fun bindPostPaymentFuelingOverview(view: View) = FragmentPostPaymentFuelingOverviewBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.firstImage),
    view.findViewById(R.id.contentLayout),
    view.findViewById(R.id.actionButton),
    view.findViewById(R.id.firstText),
    view.findViewById(R.id.secondText),
    view.findViewById(R.id.thirdText),
    view.findViewById(R.id.secondImage),
    view.findViewById(R.id.fourthText),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.thirdImage),
    view.findViewById(R.id.fifthText),
    view.findViewById(R.id.stepIndicator),
    view.findViewById(R.id.sixthText),
    view.findViewById(R.id.animationView),
    view.findViewById(R.id.seventhText),
    view.findViewById(R.id.eighthText),
    view.findViewById(R.id.ninthText),
    view.findViewById(R.id.toolbar),
    view.findViewById(R.id.tenthText),
)
