/*
 * Single shared screen state shown while the view model saves the PIN.
 */
package hu.jalbenex.core.ui.pap.pin.create

internal object SavingPin : PinCreateViewState()
