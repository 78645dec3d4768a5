/*
 * State for the second entry, keeping the first PIN so the next input is compared with it.
 */
package hu.jalbenex.core.ui.pap.pin.create

internal data class ConfirmPin(val firstPin: String) : PinCreateViewState()
