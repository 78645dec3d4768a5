/*
 * PIN reset state with no fields, kept as a single shared instance.
 */
package hu.jalbenex.core.ui.pap.pin.reset

object WarningPopup : PinResetViewState()
