package hu.jalbenex.core.data.network.model.payment

/** A fuel transaction's state now; the mule value is the state as the pump's gateway named it. */
data class FuelTransactionStateResponse(
    val fuelTransactionId: String?,
    val fuelTransactionState: FuelTransactionState,
    val fuelTransactionStateMuleValue: String?
)
