package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.payment.PaymentStatus

/** A recent points activity as its row and its details screen show it. */
data class UserActivity(
    val id: String,
    val type: UserActivityType,
    val date: String,
    val points: Int?,
    val paidAmount: String?,
    val paymentStatus: PaymentStatus?,
    val stationName: String?,
    val reference: String?,
) {
    val isMobilePurchase: Boolean get() = paymentStatus != null
}
