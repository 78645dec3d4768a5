package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** A pump's QR code was scanned to pay at the pump, with where it was scanned from. */
class PapQrScannedEvent(
    val location: Location,
    val stationId: String,
    val pumpNumber: Int,
    val extra: String?
) : StrictAnalyticEvent("pap_qr_scanned") {

    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to this.location.name,
        "station_id" to this.stationId,
        "pump_number" to this.pumpNumber,
        "extra" to this.extra
    )

    /** Where the QR code was scanned. */
    enum class Location {
        home_screen,
    }
}
