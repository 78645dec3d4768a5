package hu.jalbenex.core.data.network.model.loyalty.activity

import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.UserActivity
import hu.jalbenex.core.domain.model.UserActivityType

/**
 * One entry of the member's recent points activity: its kind (a [UserActivityType] name), when it
 * happened, the points it brought or took, and for purchases the amount paid (and a mobile
 * purchase's payment status).
 */
data class UserActivityResponse(
    val id: String,
    val type: String,
    val date: String,
    val points: Int?,
    val amount: Double?,
    val currency: String?,
    val paymentStatus: PaymentStatus?,
    val stationName: String?,
    val reference: String?,
) {
    /** Null for a kind this app version doesn't know (the list leaves it out). */
    fun asUserActivity(): UserActivity? = UserActivityType.values().firstOrNull { it.name == type }?.let {
        UserActivity(
            id = id,
            type = it,
            date = date,
            points = points,
            paidAmount = amount?.let { value -> "%.2f %s".format(java.util.Locale.ROOT, value, currency.orEmpty()) },
            paymentStatus = paymentStatus,
            stationName = stationName,
            reference = reference,
        )
    }
}
