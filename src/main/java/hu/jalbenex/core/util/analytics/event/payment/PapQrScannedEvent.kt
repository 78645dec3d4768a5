package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** A pump's QR code was scanned: where, and the station, pump and language it names. */
class PapQrScannedEvent(
    val location: Location,
    val networkId: String,
    val pumpId: Int,
    val language: String?,
) : StrictAnalyticEvent("pap_qr_scanned") {

    enum class Location { scan_pump, home_screen }

    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to location.name,
        "network_id" to networkId,
        "pump_id" to pumpId,
        "language" to language,
    )
}
