package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapPrePaymentFinishedEvent(
    val preauthorised: Float,
    val charged: Float
) : StrictAnalyticEvent("pap_pre_payment_finished") {
    /**
     * Both amounts go in unchanged, so charged can be compared with preauthorised.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "preauthorised" to this.preauthorised,
            "charged" to this.charged,
        )
}
