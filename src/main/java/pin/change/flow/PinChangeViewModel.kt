/*
 * Runs the pin change flow as a state machine over PinChangeState, starting in PinChangeInitial.
 * The current pin is checked first: either it is decrypted from storage after a biometric prompt,
 * or validatePin hashes it before verifying it with the server. Then the new pin is entered twice,
 * and a matching pair goes to encryptAndStorePin, either directly or after another biometric
 * prompt. oldHash links the steps: it is set when the current pin is checked, and
 * encryptAndStorePin sends it with the new hash. Server calls run on the IO dispatcher.
 */
package pin.change.flow

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import app.di.factory.BiometricPromptHelper
import app.di.factory.CryptographyManagerHelper
import app.subscription.ApiResult
import base.BaseViewModel
import base.DispatcherProvider
import base.UIEvent
import coroutines.Coroutines
import events.EventDispatcher
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import pin.change.state.PinChangeBiometricRequired
import pin.change.state.PinChangeErrorState
import pin.change.state.PinChangeIdle
import pin.change.state.PinChangeInitial
import pin.change.state.PinChangeMessage
import pin.change.state.PinChangeNewPin
import pin.change.state.PinChangeProcessing
import pin.change.state.PinChangeSaving
import pin.change.state.PinChangeState
import storage.PersistentDataSource

class PinChangeViewModel(
    val biometricAuthenticationHelper: BiometricPromptHelper,
    val persistentDataSource: PersistentDataSource,
    val pinChangePresenter: PinChangePresenter,
    val cryptographyManagerHelper: CryptographyManagerHelper
) : BaseViewModel<PinChangeState>(PinChangeInitial) {

    /**
     * Hash of the current pin, sent along with the new one in the change pin call
     * */
    private lateinit var oldHash: String

    /**
     * Events raised by the dispatcher are posted through this view model's event queue.
     */
    val eventDispatcher = EventDispatcher(this::postQueuedEvent)

    /**
     * Posted by OnEnterKeyHandler when the biometric prompt is cancelled or its negative button is
     * pressed.
     */
    object SubmitEvent : UIEvent

    /**
     * Posted once the server accepts the change, whether or not the encrypted pin was rewritten.
     */
    object PinChangedEvent : UIEvent

    fun startBiometricLogin(fragment: Fragment): Unit {
        // Without a stored IV there is nothing to decrypt, so the method returns without a prompt
        // or a state change.
        val initializationVectorBase64 = persistentDataSource.encryptedPinIv ?: return
        try {
            val initializationVector = Base64.decode(initializationVectorBase64, Base64.NO_WRAP)
            // onSuccess decrypts with the cipher returned in the authentication result, not with
            // this one.
            val cipher = cryptographyManagerHelper.getInitializedCipherForDecryption(initializationVector)
            biometricAuthenticationHelper.authenticate(
                fragment, cipher,
                onSuccess = {
                    val authenticatedCipher = it.cryptoObject?.cipher
                    if (authenticatedCipher == null) updateState(PinChangeErrorState(biometricAllowed = true)) else {
                        val encryptedPinBytes = Base64.decode(
                            persistentDataSource.encryptedPin, Base64.NO_WRAP
                        )
                        val pin = cryptographyManagerHelper.decrypt(encryptedPinBytes, authenticatedCipher)
                        // The stored value is the pin hash that encryptAndStorePin encrypted. It
                        // therefore becomes oldHash as it is and is validated with alreadyHashed
                        // set to true.
                        oldHash = pin
                        launch {
                            validatePin(true, pin)
                        }
                    }
                },
                onCancel = {},
                onError = { _, _ ->
                    updateState(PinChangeErrorState())
                },
                promptScreenConfig = BiometricPromptScreenConfiguration.INPUT
            )
        } catch (e: Exception) {
            // Any exception raised in this block deletes the key and clears the encrypted pin. An
            // error is then shown that still allows biometrics.
            cryptographyManagerHelper.deleteKey()
            persistentDataSource.encryptedPin = null
            updateState(PinChangeErrorState(messageResource = 2132018460, biometricAllowed = true))
        }
    }

    /**
     * Advances the pin change flow with the entered pin: first the current pin is verified, then
     * the new pin is kept and compared with its confirmation. A matching new pin either requires
     * biometrics or is stored right away.
     */
    private suspend fun validatePin(alreadyHashed: Boolean, pin: String) {
        // The state picks the step. Idle or Error verify the current pin, Message takes the first
        // entry of the new pin, and NewPin compares the confirmation. Any other state shows a
        // plain error.
        when (state) {
            is PinChangeErrorState, PinChangeIdle -> {
                // Without a stored customer the method returns and leaves the state unchanged.
                val customerId = persistentDataSource.customer?.customerID ?: return
                // This is read before PinChangeSaving replaces the error state.
                val biometricAllowed = (state as? PinChangeErrorState)?.biometricAllowed ?: false
                updateState(PinChangeSaving)
                // A typed pin goes through hash(pin, customerId), while a value decrypted from
                // storage is used unchanged.
                val hashedPin = if (alreadyHashed) pin else cryptographyManagerHelper.hash(pin, customerId)
                oldHash = hashedPin
                val pinCheck = Coroutines.runOn(DispatcherProvider.io) {
                    pinChangePresenter.paymentInteractor.verifyPin(
                        hashedPin
                    )
                }
                if (pinCheck is ApiResult.Success) {
                    val pinCheckResponseModel = pinCheck.data
                    // An allowed pin moves to PinChangeMessage to ask for the new pin. For any
                    // other result, the dispatcher maps the response to the next state.
                    updateState(
                        if (pinCheckResponseModel.allowed) PinChangeMessage() else
                            eventDispatcher
                                .checkPinResponse(pinCheckResponseModel, biometricAllowed, alreadyHashed, true)
                    )
                } else {
                    updateState(PinChangeErrorState(messageResource = 2132017907, biometricAllowed = biometricAllowed))
                }
            }
            is PinChangeMessage -> {
                updateState(PinChangeNewPin(pin))
            }
            is PinChangeNewPin -> {
                val currentNewPin = (state as PinChangeNewPin).pin

                // Example: a first entry of 1234 followed by 1243 returns to PinChangeMessage with
                // a message, so the new pin is entered again from the start.
                if (pin != currentNewPin) {
                    updateState(PinChangeMessage(messageResource = 2132018483))
                    return
                }

                // Biometrics are required only when the device can authenticate and biometrics are
                // enabled. The flow then waits in PinChangeBiometricRequired for
                // OnCryptoObjectAuthenticated.
                if (biometricAuthenticationHelper.canAuthenticate() && persistentDataSource.isBiometricEnabled() ) {
                    updateState(PinChangeBiometricRequired(pin))
                } else {
                    launch {
                        // With a null result the server change still happens, but the stored
                        // encrypted pin and IV keep their old values.
                        encryptAndStorePin(pin, null)
                    }
                }
            }
            else -> {
                updateState(PinChangeErrorState())
            }
        }
    }

    /**
     * Changes the pin on the server. On success the new pin hash is stored encrypted when the
     * authentication result carries a cipher, and [PinChangedEvent] is posted.
     */
    suspend fun encryptAndStorePin(pin: String, authResult: BiometricPrompt.AuthenticationResult?) {
        // Returns with no state change when no customer is stored.
        val customerId = persistentDataSource.customer?.customerID ?: return
        updateState(PinChangeProcessing)
        val newHashedPin = cryptographyManagerHelper.hash(pin, customerId)
        // oldHash must already be set by biometric login or validatePin; reading the lateinit
        // field throws otherwise.
        val oldPin = oldHash
        val changePinResult = Coroutines.runOn(DispatcherProvider.io) {
            pinChangePresenter.paymentInteractor.changePin(
                oldPin,
                newHashedPin
            )
        }
        if (changePinResult is ApiResult.Success) {
            // Both values are written only when a cipher is present and encrypt returns data, so
            // the ciphertext and its IV are always stored together.
            authResult?.cryptoObject?.cipher?.let { cipher ->
                cryptographyManagerHelper.encrypt(newHashedPin, cipher)
            }?.let { encryptedData ->
                persistentDataSource.encryptedPin = encryptedData.ciphertextInBase64
                persistentDataSource.encryptedPinIv = encryptedData.initializationVectorInBase64
            }
            postQueuedEvent(PinChangedEvent)
        } else {
            // biometricAllowed is false here, unlike the error after a failed biometric setup.
            updateState(PinChangeErrorState(messageResource = 2132017907, biometricAllowed = false))
        }
    }
}
