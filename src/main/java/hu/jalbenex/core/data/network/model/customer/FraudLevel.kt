package hu.jalbenex.core.data.network.model.customer

/** The customer's fraud status: yellow warns, red blocks (the dashboard's debug menu sets it, with a time gate). */
enum class FraudLevel {
    Yellow,
    Red,
}
