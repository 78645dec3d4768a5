package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.subscription.detail.SubscriptionDetailArgs
import app.subscription.flow.PurchaseScreenAction
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.dropin.DropInServiceResult
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPurchaseFlowConfirmationBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.payment.service.PaymentService
import hu.jalbenex.core.payment.service.SubscriptionAdditionalData
import hu.jalbenex.core.payment.service.SubscriptionPaymentResultData
import hu.jalbenex.core.payment.service.SubscriptionPaymentService
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.util.pap.WrongPinHelper
import kotlin.math.roundToLong

/**
 * Buying a subscription: the product and its monthly price, the customer's card (the default one
 * first) and billing address; confirming asks for the PIN, then SubscriptionPaymentService pays the
 * first month and the screen shows the success.
 */
@AndroidEntryPoint
class PurchaseFlowConfirmationFragment :
    Hilt_PurchaseFlowConfirmationFragment<PurchaseFlowConfirmationViewState, FragmentPurchaseFlowConfirmationBinding>(
        ::bindPurchaseFlowConfirmation
    ) {

    override val viewModel: PurchaseFlowConfirmationViewModel by viewModels()

    /** The subscription to buy, as the detail hands it on. */
    val confirmationArgs: SubscriptionDetailArgs
        get() = SubscriptionDetailArgs.fromBundle(requireArguments())

    private val subscription: SubscriptionItem
        get() = confirmationArgs.subscription

    private var card: StoredPaymentMethod? = null
    private var amount: Amount? = null

    override fun getLayoutRes(): Int = R.layout.fragment_purchase_flow_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val price = subscription.discountedPrice ?: subscription.price
        binding.titleText.text = subscription.title
        binding.priceText.text = getString(R.string.subscription_price, price, subscription.currency)
        binding.confirmButton.setOnClickListener { if (card != null) viewModel.checkPinCodeSetStatus() }
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedState.getLiveData<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)
            .observe(viewLifecycleOwner) { payWithPinResult() }
        // Made anew (the screen recreated), the fragment has no card of those loaded: they are loaded again.
        if (viewModel.currentState() is Initial || card == null) {
            // Prices are in the currency's main unit; the payment takes minor units.
            viewModel.getPaymentMethods((price * 100).roundToLong(), subscription.currency)
        }
    }

    /** Pays with the PIN screen's answer once the card is known; the answer is taken once. */
    private fun payWithPinResult() {
        if (card == null) return
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<String>(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE)?.let { pay(it) }
    }

    private fun pay(hashedPin: String) {
        val card = card ?: return
        binding?.loadingBinding?.root?.visibility = View.VISIBLE
        val billingAddressId = if (viewModel.billingAddressList.isEmpty()) null else viewModel.selectedBillingAddress().id
        PaymentService.startPayment(
            requireActivity(),
            PaymentComponentData(card.type, card.id, amount),
            SubscriptionPaymentService::class.java,
            SubscriptionAdditionalData(hashedPin, subscription.id, billingAddressId)
        ) { result ->
            val binding = binding ?: return@startPayment
            binding.loadingBinding.root.visibility = View.GONE
            val resultCode = (result as? DropInServiceResult.Finished)
                ?.let { PaymentService.readResult(it, SubscriptionPaymentResultData::class.java)?.resultCode }
            if (resultCode == AUTHORISED) {
                binding.statusText.text = getString(R.string.purchase_success, subscription.title)
                binding.statusText.visibility = View.VISIBLE
                binding.confirmButton.visibility = View.GONE
                // The subscription's detail beneath shows it bought.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(SubscriptionDetailFragment.KEY_BOUGHT, true)
            } else {
                binding.toast.show(R.string.purchase_failed, null, null)
            }
        }
    }

    override fun render(state: PurchaseFlowConfirmationViewState) {
        val binding = binding ?: return
        binding.loadingBinding.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        when (state) {
            is PaymentMethodDataReady -> {
                card = state.paymentMethodsPageData.storedPaymentMethods?.firstOrNull()
                amount = state.amount
                viewModel.loadBillingAddresses()
            }
            is BillingAddressDataReady -> binding.footerText.text =
                if (viewModel.billingAddressList.isEmpty()) getString(R.string.subscription_no_billing_address)
                else viewModel.selectedBillingAddress().let { listOfNotNull(it.fullName, it.postalCode, it.city).joinToString(", ") }
            else -> Unit
        }
        // The card is drawn again with the billing addresses: the view made anew after the PIN shows it too.
        if (state is PaymentMethodDataReady || state is BillingAddressDataReady) {
            binding.descriptionText.text = card?.let { getString(R.string.purchase_card, it.brand, it.lastFour) }
                ?: getString(R.string.subscription_no_card)
        }
        if (state is BillingAddressDataReady) payWithPinResult()
        // Not while loading: billing addresses that could not be loaded leave it so (paying reads them).
        binding.confirmButton.isEnabled = card != null && state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is PurchaseFlowConfirmationViewModel.OnHasPinResult ->
                if (event.hasPinResponse.hasPin) findNavController().navigate(R.id.pinInputFragment)
                // No PIN yet: one is set first, then the purchase goes on.
                else PurchaseScreenAction(this, 0).invoke()
            PurchaseFlowConfirmationViewModel.LoadError,
            is WrongPinHelper.PinCheckFailed -> {
                // A load that failed leaves the view model loading: the loading screen (over the toast) goes.
                binding?.loadingBinding?.root?.visibility = View.GONE
                binding?.toast?.show(R.string.purchase_failed, null, null)
            }
            else -> super.onEvent(event)
        }
    }

    private companion object {
        const val AUTHORISED = "Authorised"
    }
}

private fun bindPurchaseFlowConfirmation(view: View) = FragmentPurchaseFlowConfirmationBinding(
    view as FrameLayout,
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.confirmButton),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.messageText),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.priceText),
    view.findViewById(R.id.dateText),
    view.findViewById(R.id.amountText),
    view.findViewById(R.id.footerText),
)
