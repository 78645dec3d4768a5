package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount

/**
 * Body of PaymentApi.getPaymentMethods. One shape for every caller: each screen names the members
 * it sends (the amount the cards are checked with, the shopper's country and locale, the merchant
 * account or store, the template); the others stay null.
 */
data class PaymentMethodsRequest(
    val amount: Amount? = null,
    val countryCode: String? = null,
    val shopperLocale: String? = null,
    val locale: String? = null,
    val merchantAccount: String? = null,
    val storeNumber: String? = null,
    val value: Int? = null,
    val language: String? = null,
    val template: String? = null,
)
