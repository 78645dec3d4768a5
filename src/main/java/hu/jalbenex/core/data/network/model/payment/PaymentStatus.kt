package hu.jalbenex.core.data.network.model.payment

/** Where a mobile purchase's payment stands (the recent activity's mobile purchase rows). */
enum class PaymentStatus {
    COMPLETE,
    PENDING,
    ERROR,
}
