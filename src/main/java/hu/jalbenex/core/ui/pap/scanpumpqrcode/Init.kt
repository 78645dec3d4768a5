/*
 * Starting scanner view state; it carries no data and equals only itself.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

data object Init : ScanPumpQrCodeViewState()
