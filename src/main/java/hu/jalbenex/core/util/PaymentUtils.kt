package hu.jalbenex.core.util

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.factory.formatPrice
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.util.analytics.AnalyticsManager
import java.io.Serializable

object PaymentUtils {

    /** A pump's QR code: the station (network id), the pump and the language the code names. */
    data class QRData(val networkId: String, val pumpId: Int, val language: String?) : Serializable {
        val stationId: String get() = networkId
        val pumpNumber: Int get() = pumpId
        val extra: String? get() = language
    }

    /** An amount in whole units (as typed) in minor units (hundredths), rounded to the nearest. */
    fun toMinorUnits(amount: Float): Long = Math.round(amount * 100.0)

    fun convertAmountToCent(amount: Float): Long = toMinorUnits(amount)

    private val papQrCode = "^.*?(?:://|%23)pump/v1/([^/]+)/(\\d+)(?:/([^/&]+))?(?:&.*?)?$".toRegex()

    /** Reads a pump's QR code (…://pump/v1/{station}/{pump}[/{language}]); null for any other code. */
    fun getPapQrCodeData(qrCode: String): QRData? = papQrCode.find(qrCode)?.let { match ->
        QRData(match.groupValues[1], match.groupValues[2].toInt(), match.groupValues[3].ifEmpty { null })
    }

    /** Shows a payment screen's message on its toast. */
    fun showMessage(context: Context, analyticsManager: AnalyticsManager, toast: CoreToast, @StringRes messageRes: Int, @DrawableRes iconRes: Int?) {
        toast.show(messageRes, iconRes, null)
    }

    /** How [formatNumber] shows a number. */
    enum class NumberType { Currency }

    /** A number for display: a currency amount is given in minor units and shown in the app's currency (`adyen_currency`). */
    fun formatNumber(value: Long, context: Context, type: NumberType): String = when (type) {
        NumberType.Currency -> formatPrice(value / 100.0, context.getString(R.string.adyen_currency), context)
    }
}
