package hu.jalbenex.core.data.network.model.payment

/** Whether the customer has set a payment PIN. */
data class HasPinResponse(val hasPin: Boolean)
