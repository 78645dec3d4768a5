package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

/** Nothing loaded yet. */
data object Initial : PurchaseFlowConfirmationViewState()

/** A call is running. */
data object Loading : PurchaseFlowConfirmationViewState()

/** The customer's cards (the default one first), with the amount they were asked for. */
data class PaymentMethodDataReady(
    val paymentMethodsPageData: PaymentMethodsApiResponse,
    val amount: Amount,
) : PurchaseFlowConfirmationViewState()

/** The customer's billing addresses are loaded ([PurchaseFlowConfirmationViewModel.billingAddressList]). */
data object BillingAddressDataReady : PurchaseFlowConfirmationViewState()
