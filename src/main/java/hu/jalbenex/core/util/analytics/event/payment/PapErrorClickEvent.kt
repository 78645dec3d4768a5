/*
 * Describes the pap_error_click analytics event: the name goes to StrictAnalyticEvent and
 * getParameters returns the three constructor values under fixed keys.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapErrorClickEvent(
    val cta: String,
    val errorId: String,
    val errorMessage: String
) : StrictAnalyticEvent("pap_error_click") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "CTA" to this.cta,
            "error_id" to this.errorId,
            "error_message" to this.errorMessage,
        )
}
