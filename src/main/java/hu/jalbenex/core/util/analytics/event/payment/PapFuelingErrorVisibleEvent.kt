/*
 * Describes the pap_fueling_error_visible analytics event for a status, an optional ses id and an
 * optional pump id.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorScreenType
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorStatus
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapFuelingErrorVisibleEvent(
    val status: PapErrorStatus,
    val sesId: String?,
    val pumpId: Int?
) : StrictAnalyticEvent("pap_fueling_error_visible") {
    /**
     * Fixed to PapErrorScreenType.screen for every instance, so callers cannot choose it, yet it
     * is still reported under the type key.
     */
    val screenType: PapErrorScreenType = PapErrorScreenType.screen

    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "status" to this.status,
            "ses_id" to this.sesId,
            "pump_id" to this.pumpId,
            "type" to this.screenType,
        )
}
