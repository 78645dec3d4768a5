package hu.jalbenex.core.util

import java.io.Serializable

object PaymentUtils {

    /** A pump's QR code: the station (network id), the pump and the language the code names. */
    data class QRData(val networkId: String, val pumpId: Int, val language: String?) : Serializable {
        val stationId: String get() = networkId
        val pumpNumber: Int get() = pumpId
        val extra: String? get() = language
    }

    private val papQrCode = "^.*?(?:://|%23)pump/v1/([^/]+)/(\\d+)(?:/([^/&]+))?(?:&.*?)?$".toRegex()

    /** Reads a pump's QR code (…://pump/v1/{station}/{pump}[/{language}]); null for any other code. */
    fun getPapQrCodeData(qrCode: String): QRData? = papQrCode.find(qrCode)?.let { match ->
        QRData(match.groupValues[1], match.groupValues[2].toInt(), match.groupValues[3].ifEmpty { null })
    }
}
