package hu.jalbenex.core.data.network.model.payment

/** Body of PaymentApi.deletePaymentMethod: the stored card to disable. */
data class DisableRequest(val subscriptionId: String)
