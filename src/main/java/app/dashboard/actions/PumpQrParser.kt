/*
 * With kind 0 turns a pump QR link into QRData, or null if it does not match; other kinds only
 * cast the value to a UI event and return Unit.
 */
package app.dashboard.actions

import hu.jalbenex.core.di.base.UIEvent as UiEvent
import app.util.itemAtOrNull
import hu.jalbenex.core.util.PaymentUtils

class PumpQrParser(
    private val kind: Int,
) : (Any?) -> Any? {
    // kind 0 parses a pump QR link, any other kind ignores the event
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // For a value ending in ://pump/v1/S1/4/X the station is S1, pump 4 and third group X;
            // a tail after & is ignored, and a digit run too long for Int throws.
            0 -> "^.*?(?:://|%23)pump/v1/([^/]+)/(\\d+)(?:/([^/&]+))?(?:&.*?)?$".toRegex()
                .find(value as String)?.let { match ->
                    PaymentUtils.QRData(
                        match.groupValues[1],
                        match.groupValues[2].toInt(),
                        itemAtOrNull(3, match.groupValues)
                    )
                }
            else -> {
                value as UiEvent
                Unit
            }
        }
    }
}
