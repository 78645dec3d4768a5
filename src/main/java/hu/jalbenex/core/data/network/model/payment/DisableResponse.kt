package hu.jalbenex.core.data.network.model.payment

/** Answer of PaymentApi.deletePaymentMethod: "[detail-successfully-disabled]" when the card is gone. */
data class DisableResponse(val response: String?)
