/*
 * Describes the pap_error_visible analytics event, passing its name to StrictAnalyticEvent and
 * exposing the constructor values through getParameters under fixed keys.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.extensions.booleanToInt
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorScreenType
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

class PapErrorVisibleEvent(
    val screenType: PapErrorScreenType,
    val errorId: String,
    val hasCta: Boolean,
    val errorMessage: String,
    val errorCode: String?
) : StrictAnalyticEvent("pap_error_visible") {
    /**
     * The flag goes out through booleanToInt rather than as a Boolean, and errorCode may be null
     * because the map allows null values.
     */
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "type" to this.screenType,
            "error_id" to this.errorId,
            "is_there_CTA" to this.hasCta.booleanToInt(),
            "error_message" to this.errorMessage,
            "error_code" to errorCode
        )
}
