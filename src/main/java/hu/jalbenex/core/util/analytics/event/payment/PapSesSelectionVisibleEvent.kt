/*
 * Describes the pap_ses_selection_visible analytics event for up to two spots, each reported as a
 * spot string plus a PapStationStatus.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapStationStatus
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/**
 * The first spot and status are required; the second pair is nullable but still appears in the
 * map, with null values when absent.
 */
class PapSesSelectionVisibleEvent(
    val sesSpot1: String,
    val sesStatus1: PapStationStatus,
    val sesSpot2: String?,
    val sesStatus2: PapStationStatus?
) : StrictAnalyticEvent("pap_ses_selection_visible") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "ses_spot_1" to this.sesSpot1,
            "ses_status_1" to this.sesStatus1,
            "ses_spot_2" to this.sesSpot2,
            "ses_status_2" to this.sesStatus2
        )
}
