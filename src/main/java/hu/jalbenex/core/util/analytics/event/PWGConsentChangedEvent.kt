package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** The member gave (true) or withdrew (false) consent to the prize-winning game. */
class PWGConsentChangedEvent(val consentValue: Boolean) : StrictAnalyticEvent("pwg_consent_changed") {
    override fun getParameters(): Map<String, Any?> = mapOf("consent_value" to consentValue)
}
