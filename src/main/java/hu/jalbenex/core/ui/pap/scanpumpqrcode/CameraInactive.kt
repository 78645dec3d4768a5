/*
 * Scanner view state; unlike CameraActive, a data object equals itself.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

data object CameraInactive : ScanPumpQrCodeViewState()
