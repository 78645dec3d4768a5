/*
 * Shows the order before paying (station and pump, the amount, a stored card and a billing
 * address) and runs the prepayment. Loading is a chain: getPaymentMethods leads to
 * PaymentMethodDataReady, whose render fills cards, amount and card and then asks for the billing
 * addresses, and BillingAddressDataReady shows them. The pay button asks the view model whether a
 * PIN is set, and the OnHasPinResult event opens PIN input or PIN reset. The PIN answer comes back
 * through this back stack entry's saved state and reaches pay only once a card is known. Card and
 * billing address choices come back the same way, and each is read and removed once.
 */
package hu.jalbenex.core.ui.pap.overview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.dropin.DropInServiceResult
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelingOverviewBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.payment.service.FuelingAdditionalData
import hu.jalbenex.core.payment.service.FuelingPaymentResultData
import hu.jalbenex.core.payment.service.FuelingPaymentService
import hu.jalbenex.core.payment.service.FuelingPaymentType
import hu.jalbenex.core.payment.service.PaymentService
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedData
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.pap.WrongPinHelper

/**
 * The order before paying: the pump, the amount, the customer's card (the default one first) and
 * billing address. Paying asks for the PIN, then the card pays the amount in advance through
 * FuelingPaymentService and the fuelling starts.
 */
@AndroidEntryPoint
class FuelingOverviewFragment :
    Hilt_FuelingOverviewFragment<FuelingOverviewViewState, FragmentFuelingOverviewBinding>(::bindFuelingOverview) {

    override val viewModel: FuelingOverviewViewModel by viewModels()

    /**
     * Read from the navigation arguments on every access, so requireArguments throws if the
     * fragment was opened without them.
     */
    private val paymentBundle: PaymentBundle
        get() = FuelingOverviewFragmentArgs.fromBundle(requireArguments()).paymentBundle

    /**
     * The card that pay uses. It is null until the payment methods are loaded, and while it is
     * null both paying and reading the PIN answer wait.
     */
    private var card: StoredPaymentMethod? = null
    /**
     * Stored cards from the last PaymentMethodDataReady, searched when a card id comes back from
     * the card picker.
     */
    private var cards: List<StoredPaymentMethod> = emptyList()
    /**
     * Amount taken from the payment methods state and sent unchanged with the payment.
     */
    private var amount: Amount? = null

    override fun getLayoutRes(): Int = R.layout.fragment_fueling_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A null station name is dropped, which leaves only the pump line.
        binding.stationText.text = listOfNotNull(
            paymentBundle.station.name, getString(R.string.confirm_pump_number, paymentBundle.pump.pumpNumber)
        ).joinToString("\n")
        // selectedAmount is read as hundredths: 1500 becomes 15.00, then 15 after
        // stripTrailingZeros and toPlainString, and 1250 shows as 12.5. No amount shows 0.
        binding.amountText.text = getString(
            R.string.fueling_overview_amount,
            java.math.BigDecimal.valueOf(paymentBundle.selectedAmount ?: 0, 2).stripTrailingZeros().toPlainString()
        )
        binding.toolbar.getLeftIcon().setOnClickListener {
            findNavController().navigate(
                FuelingOverviewFragmentDirections.ActionFuelingOverviewToQuitFuelingDialog(
                    QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT)
                )
            )
        }
        // Paying asks for the PIN once the customer is known to have one.
        binding.payButton.setOnClickListener { if (card != null) viewModel.checkPinCodeSetStatus() }
        // The saved-state observers and click handlers below, and the first load of payment
        // methods, are set up only when a current back stack entry exists.
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        // The observed value is not used here. payWithPinResult reads and removes it itself, and
        // if no card is loaded yet the value stays for BillingAddressDataReady to pick up.
        savedState.getLiveData<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)
            .observe(viewLifecycleOwner) { payWithPinResult() }
        binding.cardText.setOnClickListener {
            // The picker gets the current card id, or null when none is chosen.
            findNavController().navigate(R.id.action_fuelingOverview_to_selectStoredCard, bundleOf("selectedCardId" to card?.id))
        }
        savedState.getLiveData<String>(SelectStoredCardFragment.KEY_SELECTED_STORED_CARD)
            .observe(viewLifecycleOwner) { cardId ->
                savedState.remove<String>(SelectStoredCardFragment.KEY_SELECTED_STORED_CARD)
                cards.firstOrNull { it.id == cardId }?.let(::showCard)
            }
        binding.billingAddressText.setOnClickListener {
            // Clicking does nothing until the billing addresses have loaded.
            val addresses = viewModel.billingAddressResponse?.billingAddressList ?: return@setOnClickListener
            findNavController().navigate(
                FuelingOverviewFragmentDirections.ActionFuelingOverviewToSelectBillingAddress(
                    SelectBillingAddressData(addresses, viewModel.getSelectedBillingAddress()?.id)
                )
            )
        }
        savedState.getLiveData<String>(SelectBillingAddressFragment.KEY_SELECTED_BILLING_ADDRESS)
            .observe(viewLifecycleOwner) { addressId ->
                savedState.remove<String>(SelectBillingAddressFragment.KEY_SELECTED_BILLING_ADDRESS)
                // Only entries whose id matches stay selected, so an unknown id leaves none
                // selected.
                viewModel.billingAddressResponse?.billingAddressList?.forEach { it.isSelected = it.id == addressId }
                showBillingAddress()
            }
        // Made anew (the screen recreated), the fragment has no card of those loaded: they are loaded again.
        if (viewModel.currentState() is Init || card == null) {
            // With no selected amount, the methods are loaded with 0.
            viewModel.getPaymentMethods(paymentBundle.selectedAmount ?: 0)
        }
    }

    /** Pays with the PIN screen's answer once the card is known; the answer is taken once. */
    private fun payWithPinResult() {
        // Without a card, the PIN answer is left in the saved state rather than lost.
        if (card == null) return
        // remove returns the stored value and clears it, so a second call finds nothing and one
        // PIN answer pays at most once.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)?.let { pay(it) }
    }

    private fun pay(hashedPin: String) {
        // A local copy is taken because the field is a var and cannot be smart-cast.
        val card = card ?: return
        // The loading view stays up until the payment callback hides it.
        binding?.loading?.root?.visibility = View.VISIBLE
        // The payment carries the card's type and id with the loaded amount. The extra data holds
        // the hashed PIN, the prepayment type, the station, the pump number, and the selected
        // billing address id, which is null when none is selected.
        PaymentService.startPayment(
            requireActivity(),
            PaymentComponentData(card.type, card.id, amount),
            FuelingPaymentService::class.java,
            FuelingAdditionalData(
                hashedPin, FuelingPaymentType.PRE_PAYMENT, paymentBundle.stationId, paymentBundle.pump.pumpNumber,
                viewModel.getSelectedBillingAddress()?.id
            )
        ) { result ->
            binding?.loading?.root?.visibility = View.GONE
            // A transaction id comes only from a Finished result whose result data reads as
            // FuelingPaymentResultData.
            val transactionId = (result as? DropInServiceResult.Finished)
                ?.let { PaymentService.readResult(it, FuelingPaymentResultData::class.java)?.transactionId }
            // The checks run in this order. A transaction id opens fuelling info; an Error with
            // PUMP_NOT_RESERVED opens the pump-not-reserved screen; any other Error opens the
            // auth-failed dialog with its reason. Anything else, such as Finished without an id,
            // only shows the failure toast.
            if (transactionId != null) {
                findNavController().navigate(
                    FuelingOverviewFragmentDirections.ActionFuelingOverviewToFuelingInfo(
                        FuelingInfoData(transactionId, paymentBundle)
                    )
                )
            } else if (result is DropInServiceResult.Error && result.reason == PaymentService.PUMP_NOT_RESERVED) {
                findNavController().navigate(
                    FuelingOverviewFragmentDirections.ActionFuelingOverviewToUnableToReservePump(UnableToReservePumpData(paymentBundle))
                )
            } else if (result is DropInServiceResult.Error) {
                findNavController().navigate(
                    FuelingOverviewFragmentDirections.ActionFuelingOverviewToPaymentAuthFailedDialog(
                        PaymentAuthFailedData(result.reason)
                    )
                )
            } else {
                binding?.toast?.show(R.string.failure, null, null)
            }
        }
    }

    /**
     * Each render hides the loading view unless the state is Loading, then acts on the two data
     * states, and finally enables pay only when a card is chosen.
     */
    override fun render(state: FuelingOverviewViewState) {
        val binding = binding ?: return
        binding.loading.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        when (state) {
            is PaymentMethodDataReady -> {
                cards = state.paymentMethods.storedPaymentMethods.orEmpty()
                amount = state.amount
                // Loaded again (after a failed billing address load), the card chosen stays.
                showCard(cards.firstOrNull { it.id == card?.id } ?: cards.firstOrNull())
                // The billing address load starts only after the payment methods are in.
                viewModel.getBillingAddressList()
            }
            is BillingAddressDataReady -> {
                // Card and address are shown again because the view may be new. Then any PIN
                // answer that arrived before the card was known is used.
                showCard(card)
                showBillingAddress()
                payWithPinResult()
            }
            else -> Unit
        }
        binding.payButton.isEnabled = card != null
    }

    /**
     * Sets the chosen card, its label and the pay button. Null clears the label and disables pay.
     */
    private fun showCard(chosen: StoredPaymentMethod?) {
        card = chosen
        binding?.cardText?.text = chosen?.let { getString(R.string.fueling_overview_card, it.brand, it.lastFour) }
        binding?.payButton?.isEnabled = chosen != null
    }

    private fun showBillingAddress() {
        // Joins the non-null name, postal code and city with commas. With no selected address, the
        // text is cleared.
        binding?.billingAddressText?.text =
            viewModel.getSelectedBillingAddress()?.let { listOfNotNull(it.fullName, it.postalCode, it.city).joinToString(", ") }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // A load that failed: the error shows on the order, not under the loading view.
            is FuelingOverviewViewModel.LoadError,
            is WrongPinHelper.PinCheckFailed -> binding?.let {
                it.loading.root.visibility = View.GONE
                it.toast.show(R.string.failure, null, null)
            }
            // No PIN yet: one is set first (the PIN reset, as the fuelling options do), then the payment goes on.
            is FuelingOverviewViewModel.OnHasPinResult -> if (event.hasPinResponse.hasPin) {
                // With a PIN, the PIN input screen opens and later writes its answer into this
                // entry's saved state.
                findNavController().navigate(R.id.pinInputFragment)
            } else {
                PinResetFragment.Navigator.open(this, PinResetData(false, TypeOfPayment.Fueling))
            }
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root must be a ConstraintLayout and every id must exist in the layout. The loading id is
 * read as a FrameLayout.
 */
private fun bindFuelingOverview(view: View) = FragmentFuelingOverviewBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.toolbar),
    view.findViewById(R.id.stationText),
    view.findViewById(R.id.amountText),
    view.findViewById(R.id.cardText),
    view.findViewById(R.id.billingAddressText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.payButton),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loading)),
)
