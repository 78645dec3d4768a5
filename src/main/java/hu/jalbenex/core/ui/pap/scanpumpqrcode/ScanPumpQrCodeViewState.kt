/*
 * Sealed base type for the scan screen states the view model holds.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import hu.jalbenex.core.di.base.CoreViewState

sealed class ScanPumpQrCodeViewState: CoreViewState
