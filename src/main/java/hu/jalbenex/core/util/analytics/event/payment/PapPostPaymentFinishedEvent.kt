/*
 * Describes the pap_post_payment_finished analytics event, reporting the charged Float amount
 * under the charged key.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapPostPaymentFinishedEvent(
    val charged: Float,
) : StrictAnalyticEvent("pap_post_payment_finished") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "charged" to this.charged,
        )
}
