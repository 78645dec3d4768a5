package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CardPaymentMethod

/**
 * A payment the shopper submitted: the payment method (a stored card's id, or a new card to save)
 * and the amount; a fuelling payment adds the station, pump and billing address it is for.
 */
data class PaymentsRequest(
    val paymentMethodType: String? = null,
    val storedPaymentMethodId: String? = null,
    val amount: Amount? = null,
    val stationId: String? = null,
    val pumpNumber: Int? = null,
    val billingAddressId: String? = null,
    val paymentMethod: CardPaymentMethod? = null
)
