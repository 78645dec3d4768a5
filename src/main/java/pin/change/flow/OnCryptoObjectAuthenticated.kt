/*
 * Biometric success callback. Only while the view model is in PinChangeBiometricRequired does it
 * launch encryptAndStorePin with that state's pending pin and the authentication result; in any
 * other state it does nothing.
 */
package pin.change.flow

import androidx.biometric.BiometricPrompt
import pin.change.state.PinChangeBiometricRequired

class OnCryptoObjectAuthenticated(
    private val viewModel: PinChangeViewModel
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(authResult: BiometricPrompt.AuthenticationResult) {
        val newPin = (viewModel.state as? PinChangeBiometricRequired)?.pin
        if (newPin != null) {
            viewModel!!.launch { viewModel!!.encryptAndStorePin(newPin, authResult)
            }
        }
    }
}
