package hu.jalbenex.core.data.network.model.loyalty.subscription

import hu.jalbenex.core.domain.model.ActivityDetails

/** One entry of the member's subscription activity (a purchase, a renewal, a cancellation). */
data class ActivityDetailsResponse(
    val id: String,
    val title: String,
    val date: String,
    val amount: Double?,
    val currency: String?,
    val status: String,
    val description: String?,
) {
    fun asActivityDetails() = ActivityDetails(title, date, amount?.let { "%.2f %s".format(java.util.Locale.ROOT, it, currency.orEmpty()) }, status, description)
}
