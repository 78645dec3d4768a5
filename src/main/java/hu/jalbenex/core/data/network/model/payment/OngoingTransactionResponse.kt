package hu.jalbenex.core.data.network.model.payment

/** The customer's fuel transaction that is not closed yet, if any. */
data class OngoingTransactionResponse(
    val fuelTransactionId: String?,
    val fuelTransactionState: FuelTransactionState?
)
