/*
 * Describes the pap_fueling_in_progress analytics event; getParameters reports sesId and pumpId,
 * either of which may be null and then goes into the map as null.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapFuelingInProgressEvent(
    val sesId: String?,
    val pumpId: Int?
) : StrictAnalyticEvent("pap_fueling_in_progress") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "ses_id" to this.sesId,
            "pump_id" to this.pumpId,
        )
}
