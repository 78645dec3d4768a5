package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** A recent activity's details opened: the kind of transaction and whether it failed. */
class RecentActivityDetailsTapEvent(
    val transactionType: TransactionType,
    val isError: Boolean,
) : StrictAnalyticEvent("recent_activity_details_tap") {
    enum class TransactionType { LOYALTY, MOBILE_PURCHASE }

    override fun getParameters(): Map<String, Any?> =
        mapOf("transaction_type" to transactionType.name, "is_error" to isError)
}
