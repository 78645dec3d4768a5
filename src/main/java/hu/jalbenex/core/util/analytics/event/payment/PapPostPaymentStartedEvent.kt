/*
 * Describes the pap_post_payment_started analytics event; like the finished event, it carries only
 * a charged Float amount.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapPostPaymentStartedEvent(
    val charged: Float,
) : StrictAnalyticEvent("pap_post_payment_started") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "charged" to this.charged,
        )
}
