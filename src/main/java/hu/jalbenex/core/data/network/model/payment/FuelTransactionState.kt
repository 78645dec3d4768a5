package hu.jalbenex.core.data.network.model.payment

/** The states a fuel transaction goes through, in order, as the backend reports them. */
enum class FuelTransactionState {
    PUMP_RESERVED,
    READY_TO_FUEL,
    FUELING,
    FUELING_FINISHED,
    WAITING_FOR_PAYMENT,
    COMPLETED,
    CANCELLED
}
