/*
 * Stateless scanner view state; as a data object, toString prints its name.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

data object ConfirmationDialogShowing : ScanPumpQrCodeViewState()
