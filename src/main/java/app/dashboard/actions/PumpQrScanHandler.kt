/*
 * Handles scanned pump QR data: logs a strict scan event for the home screen, then starts the
 * fueling setup flow from the dashboard with the data in a bundle.
 */
package app.dashboard.actions

import android.os.Bundle
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapQrScannedEvent

class PumpQrScanHandler(
    private val dashboard: DashboardFragment,
) : (PaymentUtils.QRData) -> Unit {
    override fun invoke(data: PaymentUtils.QRData) {
        dashboard.analytics.logStrictEvent(
            PapQrScannedEvent(
                PapQrScannedEvent.Location.home_screen,
                data.stationId,
                data.pumpNumber,
                data.extra
            )
        )
        // The QRData travels under KEY_PUMP_QR, so the setup flow must read it by that key.
        dashboard.startSetupFlow(
            SetupFlowStartingPoint.DASHBOARD,
            TypeOfPayment.Fueling,
            Bundle().apply { putSerializable("KEY_PUMP_QR", data) }
        )
    }
}
