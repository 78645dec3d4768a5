package hu.jalbenex.core.data.network.model.payment

/** Body of PaymentApi.getPaymentMethods: the amount the cards are checked with, the language, the template. */
data class PaymentMethodsRequest(val value: Int, val language: String, val template: String)
