/*
 * Describes the pap_fueling_method_started analytics event, whose only parameter is the
 * PostPaymentStatus value, placed in the map as the enum itself under post_payment_status.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.AnalyticsEnum.PostPaymentStatus
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapFuelingMethodStartedEvent(
    val postPaymentStatus: PostPaymentStatus
) : StrictAnalyticEvent("pap_fueling_method_started") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "post_payment_status" to this.postPaymentStatus,
        )
}
