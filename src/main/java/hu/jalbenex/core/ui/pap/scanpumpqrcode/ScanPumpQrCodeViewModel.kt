/*
 * Turns a scanned pay-at-pump QR code into pump and station data for a confirmation dialog, and
 * keeps the camera state in step with the camera permission. A scan is parsed, logged to
 * analytics, then looked up through the presenter while the state shows loading. Success moves to
 * the dialog state and emits a pump-data event. Every failure path emits an error-toast event and
 * resets the state to Init.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import hu.jalbenex.core.util.analytics.event.payment.PapQrScannedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The lint suppression covers keeping a Context in a field; Hilt injects the application context
 * here.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class ScanPumpQrCodeViewModel @Inject constructor(
        @ApplicationContext private val context: Context,
        private val persistentDataSource: PersistentDataSource,
        private val presenter: ScanPumpQrCodePresenter,
        private val analyticsManager: AnalyticsManager
) : CoreViewModel<ScanPumpQrCodeViewState>(Init) {

    /**
     * Both location permission flags are read when the event is logged, so the event reflects the
     * grant state at that moment.
     */
    fun trackLocationSelected(status: LocationSelectedEvent.Status) {
        val locationPermissions =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocationPermissions =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        analyticsManager.logStrictEvent(
            LocationSelectedEvent(
                locationPermissions,
                false,
                coarseLocationPermissions,
                LocationSelectedEvent.Location.scan_pump_qr,
                status
            )
        )
    }

    /**
     * Error paths end here or repeat these two steps, so the state is back at Init after each
     * toast event.
     */
    fun showErrorToast(@StringRes stringRes: Int) {
        sendEvent(ErrorToastEvent(stringRes = stringRes))
        setState(Init)
    }

    fun refreshCameraState() {
        // Only these three states are recomputed; from Init or Loading the call does nothing, so a
        // permission change cannot overwrite a running lookup.
        if (currentState() is ConfirmationDialogShowing || currentState() is CameraActive || currentState() is CameraInactive) {
            setState(
                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    CameraActive
                } else {
                    CameraInactive
                }
            )
        }
    }

    fun onQrCode(qrCode: String) {
        viewModelScope.launch {
            Timber.d("QR code: $qrCode")
            val qrData = PaymentUtils.getPapQrCodeData(qrCode)
            // A code that getPapQrCodeData cannot parse yields null and ends the scan with the
            // generic error, before any analytics or network call.
            if (qrData == null) {
                sendEvent(ErrorToastEvent(R.string.camera_scan_error_generic))
                setState(Init)
                return@launch
            }

            // The scanned code is only remembered when the debug flag is on
            val papIsOnDebugToggle = context.resources.getBoolean(R.bool.pap_debug_toggle_flag)
            if (papIsOnDebugToggle)
                persistentDataSource.lastAcceptedQrCode = qrCode

            val previousState = currentState()
            // Loading wraps the state seen before the scan, so that state stays reachable while
            // the lookup runs.
            setState(Loading(previousState))
            analyticsManager.logStrictEvent(
                PapQrScannedEvent(
                    PapQrScannedEvent.Location.scan_pump,
                    qrData.networkId,
                    qrData.pumpId,
                    qrData.language
                )
            )

            val networkPumpResponse = presenter.getPumpList(qrData.networkId, qrData.pumpId)
            when {
                networkPumpResponse is NetworkInteractorResult.Success -> {
                    val networkResponse = networkPumpResponse.data
                    // Only the first pump is used; an empty list gets the same no-pump message as
                    // a 404.
                    val fuelPump = networkResponse.fuelPumps.firstOrNull()
                    if (fuelPump == null) {
                        showErrorToast(R.string.camera_scan_error_no_pump)
                        return@launch
                    }

                    setState(ConfirmationDialogShowing)
                    sendEvent(
                        PumpDataReadyEvent(
                            pump = fuelPump,
                            station = networkResponse.pumpStation,
                            stationId = qrData.networkId
                        )
                    )
                }

                // A 404 gets the no-pump message; other HTTP errors and any other non-success
                // result fall through to the general failure message.
                networkPumpResponse is NetworkInteractorResult.HttpError && networkPumpResponse.code == 404 -> {
                    showErrorToast(R.string.camera_scan_error_no_pump)
                }

                else -> {
                    showErrorToast(R.string.failure)
                }
            }
        }
    }

    class ErrorToastEvent(@StringRes val stringRes: Int): UIEvent
    class PumpDataReadyEvent(val pump: Pump, val station: PumpStation, val stationId: String): UIEvent
}
