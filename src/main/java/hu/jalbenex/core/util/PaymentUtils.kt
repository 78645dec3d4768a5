package hu.jalbenex.core.util

import java.io.Serializable

/** Payment helpers of pay at the pump. */
object PaymentUtils {

    /** A pump's QR code read: the station, the pump's number and the code's extra part, if any. */
    data class QRData(
        val stationId: String,
        val pumpNumber: Int,
        val extra: String?,
    ) : Serializable
}
