/*
 * Maps each biometric prompt error code onto a change in the PIN reset view model.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.biometric.BiometricPrompt

class BiometricKeyHandler(private val receiver: PinResetViewModel) : (Int, CharSequence) -> Unit {

    override fun invoke(errorCode: Int, errorMessage: CharSequence) {
        when (errorCode) {
            // Both cancel codes post a queued event, and errorMessage is ignored. Every other
            // error resets to PIN entry with no error text.
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            -> receiver.postQueuedEvent(PinResetViewModel.OnBiometricPopupCancelled)

            else -> receiver.setState(EnterPin(null))
        }
    }
}
