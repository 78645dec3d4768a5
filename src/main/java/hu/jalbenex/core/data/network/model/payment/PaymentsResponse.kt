package hu.jalbenex.core.data.network.model.payment

/**
 * The backend's answer to a payment: its result code (Authorised, Received, Pending, Refused, ...),
 * the reason of a refusal, and the fuel transaction a fuelling payment started.
 */
data class PaymentsResponse(
    val resultCode: String? = null,
    val pspReference: String? = null,
    val refusalReason: String? = null,
    val transactionId: String? = null
)
