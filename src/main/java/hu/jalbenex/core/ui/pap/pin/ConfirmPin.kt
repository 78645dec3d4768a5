/*
 * PinInputViewState holding firstPin; two instances are equal when their firstPin strings match.
 */
package hu.jalbenex.core.ui.pap.pin

data class ConfirmPin(val firstPin: String) : PinInputViewState()
