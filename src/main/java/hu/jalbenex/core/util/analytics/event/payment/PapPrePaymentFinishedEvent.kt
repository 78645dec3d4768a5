/*
 * Describes the pap_pre_payment_finished analytics event, reporting both the preauthorised and the
 * charged Float amounts under keys of the same names.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapPrePaymentFinishedEvent(
    val preauthorised: Float,
    val charged: Float
) : StrictAnalyticEvent("pap_pre_payment_finished") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "preauthorised" to this.preauthorised,
            "charged" to this.charged,
        )
}
