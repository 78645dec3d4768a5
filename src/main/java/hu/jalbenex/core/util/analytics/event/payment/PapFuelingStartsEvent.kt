/*
 * Describes the pap_fueling_starts analytics event, carrying the same nullable ses_id and pump_id
 * pair as the in-progress and summary events.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapFuelingStartsEvent(
    val sesId: String?,
    val pumpId: Int?
) : StrictAnalyticEvent("pap_fueling_starts") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "ses_id" to this.sesId,
            "pump_id" to this.pumpId,
        )
}
