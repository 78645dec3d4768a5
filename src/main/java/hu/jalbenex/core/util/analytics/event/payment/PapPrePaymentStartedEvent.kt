/*
 * Describes the pap_pre_payment_started analytics event, whose single parameter is the
 * preauthorised Float amount.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapPrePaymentStartedEvent(
    val preauthorised: Float
) : StrictAnalyticEvent("pap_pre_payment_started") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "preauthorised" to this.preauthorised
        )
}
