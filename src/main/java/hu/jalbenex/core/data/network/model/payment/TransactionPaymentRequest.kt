package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount

/** Pays a fuel transaction with the payment the shopper submitted. */
data class TransactionPaymentRequest(
    val paymentMethodType: String?,
    val storedPaymentMethodId: String?,
    val amount: Amount?
)
