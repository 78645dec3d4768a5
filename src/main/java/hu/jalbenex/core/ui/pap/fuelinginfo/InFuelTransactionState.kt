package hu.jalbenex.core.ui.pap.fuelinginfo

import hu.jalbenex.core.data.network.model.payment.FuelTransactionState

/**
 * errorValue holds either the response's mule value or the fixed fallback string.
 */
data class InFuelTransactionState(
    val errorValue: String?,
    val fuelTransactionState: FuelTransactionState
) : FuelingInfoViewState() {
    // Never equal, so every new instance counts as a state change
    override fun equals(other: Any?): Boolean = false
}
