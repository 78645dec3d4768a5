/*
 * Stateless singleton PinInputViewState, so every reference is the same instance.
 */
package hu.jalbenex.core.ui.pap.pin

object BiometricAuthentication : PinInputViewState()
