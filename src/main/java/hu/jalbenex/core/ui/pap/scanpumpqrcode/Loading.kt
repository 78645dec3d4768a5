/*
 * Wraps the state that was current before loading; equality compares that state.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

data class Loading(val previousState: ScanPumpQrCodeViewState) : ScanPumpQrCodeViewState()
