/*
 * Describes the pap_ses_selected analytics event, pairing a non-null ses id with its
 * PapStationStatus; getParameters reports both as given.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapStationStatus
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapSesSelectedEvent(
    val sesId: String,
    val sesStatus: PapStationStatus
) : StrictAnalyticEvent("pap_ses_selected") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "ses_id" to this.sesId,
            "ses_status" to this.sesStatus
        )
}
