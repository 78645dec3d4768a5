/*
 * Describes the pap_fueling_summary analytics event, reporting the nullable ses id and pump id
 * under ses_id and pump_id.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapFuelingSummaryEvent(
    val sesId: String?,
    val pumpId: Int?
) : StrictAnalyticEvent("pap_fueling_summary") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "ses_id" to this.sesId,
            "pump_id" to this.pumpId,
        )
}
