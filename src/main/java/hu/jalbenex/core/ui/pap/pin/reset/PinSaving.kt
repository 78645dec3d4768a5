package hu.jalbenex.core.ui.pap.pin.reset

import androidx.biometric.BiometricPrompt
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

/**
 * Without a customer ID nothing happens and the state is left as it was.
 */
suspend fun PinResetViewModel.savePin(pin: String, authResult: BiometricPrompt.AuthenticationResult? = null) {
    persistentDataSource
        .customer
        ?.customerID
        ?.let { customerID ->
            setState(SavingPin)
            // The PIN is encrypted with the customer ID. That same value is sent and may be stored
            // locally.
            val encryptedPin = cryptographyManagerHelper.encryptPin(pin = pin, customerID = customerID)

            val response = pinResetPresenter.postResetPin(pin = encryptedPin)

            when (response) {
                is NetworkInteractorResult.Success -> {
                    // Only a result with a cipher stores the encrypted PIN again as ciphertext and
                    // IV. Without one nothing is stored and the copy kept of the old PIN goes.
                    authResult
                        ?.cryptoObject
                        ?.cipher
                        ?.let { cipher ->
                            cryptographyManagerHelper
                                .encryptWithCipher(data = encryptedPin, cipher = cipher)
                                ?.let { encryptedData ->
                                    persistentDataSource.saveCiphertext(encryptedData.ciphertextInBase64)
                                    persistentDataSource.saveInitializationVector(encryptedData.initializationVectorInBase64)
                                }
                        }
                        ?: persistentDataSource.updateBiometricPinData(null)

                    // This is emitted on any successful response, whether or not anything was
                    // stored.
                    postQueuedEvent(PinResetViewModel.PinSetSuccessfully)
                }

                // Error text resource: saving the PIN failed
                else ->
                    setState(EnterPin(2132083543))
            }
        }
}
