package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** The member gave (true) or withdrew (false) consent to the agency game. */
class AgencyGameConsentChangedEvent(val consentValue: Boolean) : StrictAnalyticEvent("agency_game_consent_changed") {
    override fun getParameters(): Map<String, Any?> = mapOf("consent_value" to consentValue)
}
