package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount

/** Body of PaymentApi.getPaymentMethods: the amount the cards are checked with, the language, the template. */
data class PaymentMethodsRequest(val value: Int, val language: String, val template: String) {
    /** The post-paid overview's form: the shopper's language, the merchant account, the amount to pay. */
    constructor(shopperLocale: String, merchantAccount: String, amount: Amount) :
        this(amount.value.toInt(), shopperLocale, merchantAccount)
}
