package hu.jalbenex.core.ui.compose.component.common

import androidx.biometric.BiometricPrompt
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.usebiometric.PinInputForUseBiometricsViewModel

/**
 * Success of the biometric prompt that sets up biometric unlock: the hashed PIN is encrypted with
 * the cipher the prompt unlocked and kept with its IV; then the setup is finished. [kind] 5 is this
 * setup (the one kind the app creates).
 */
class BiometricSetupSuccessCallback(
    private val kind: Int,
    private val viewModel: PinInputForUseBiometricsViewModel,
    private val hashedPin: String,
) : (BiometricPrompt.AuthenticationResult) -> Unit {

    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        val encrypted = result.cryptoObject?.cipher?.let { viewModel.cryptographyManagerHelper.encryptPin(hashedPin, it) }
        if (encrypted == null) {
            viewModel.setViewState(EnterPin(null, false))
            return
        }
        viewModel.persistentDataSource.updateBiometricPinData(
            encrypted.ciphertextInBase64 to encrypted.initializationVectorInBase64
        )
        // Entry again, not checking: the setup flow goes on with this screen kept behind the next step.
        viewModel.setViewState(EnterPin(null, false))
        viewModel.postQueuedEvent(PinInputForUseBiometricsViewModel.BiometricSetupFinished)
    }
}
