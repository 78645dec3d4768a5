package hu.jalbenex.core.data.network.model.payment

/** The customer's fuel transaction that is not closed yet, if any, with the station and pump it runs at. */
data class OngoingTransactionResponse(
    val fuelTransactionId: String?,
    val fuelTransactionState: FuelTransactionState?,
    val stationId: String? = null,
    val pumpNumber: Int? = null
)
