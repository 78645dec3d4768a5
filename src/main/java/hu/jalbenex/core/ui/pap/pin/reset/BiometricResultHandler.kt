/*
 * After biometric authentication succeeds, it saves the PIN held by the verification state and
 * passes the result along, so that its cipher can also store the PIN.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.biometric.BiometricPrompt

class BiometricResultHandler(
    private val receiver: PinResetViewModel,
) : (BiometricPrompt.AuthenticationResult) -> Unit {

    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        (receiver.viewState as? BiometricVerification)
            ?.pin
            ?.let { pin ->
                receiver.launch {
                    receiver.savePin(
                        pin = pin,
                        authResult = result,
                    )
                }
            }
    }
}
