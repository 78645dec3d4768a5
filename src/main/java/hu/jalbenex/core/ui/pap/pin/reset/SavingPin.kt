/*
 * Shown while the encrypted PIN is being sent to the server.
 */
package hu.jalbenex.core.ui.pap.pin.reset

object SavingPin : PinResetViewState()
