/*
 * PinInputViewState carrying a PIN string; data class equality compares that pin.
 */
package hu.jalbenex.core.ui.pap.pin

data class BiometricVerification(val pin: String) : PinInputViewState()
