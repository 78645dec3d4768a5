package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/**
 * The user's answer on the location-permission step, with the location permissions granted at
 * that moment and where the step was shown.
 */
class LocationSelectedEvent(
    val fine: Boolean,
    val background: Boolean,
    val coarse: Boolean,
    val location: Location,
    val status: Status,
) : StrictAnalyticEvent("location_selected") {

    enum class Location { onboarding, scan_pump_qr, badges, station_finder }

    enum class Status { allow, deny, skip }

    override fun getParameters(): Map<String, Any?> = mapOf(
        "fine_location" to fine,
        "background_location" to background,
        "coarse_location" to coarse,
        "location" to location.name,
        "status" to status.name,
    )
}
