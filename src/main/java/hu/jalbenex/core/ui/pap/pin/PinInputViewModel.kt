/*
 * Checks a payment PIN, typed or unlocked from biometric storage, against the server. A stored PIN
 * is unlocked by opening a biometric prompt with an AES/GCM decryption cipher and decrypting the
 * stored value in the success callback; a typed PIN is encrypted for the customer. Both paths end
 * in pinCodeInput. The triggerBiometricAfterUI flag of the current EnterPin state becomes
 * biometricPinUpdateNeeded in the success event.
 */
package hu.jalbenex.core.ui.pap.pin

import android.util.Base64

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import dagger.hilt.android.lifecycle.HiltViewModel

import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.util.BiometricAuthenticationHelper
import hu.jalbenex.core.util.CryptographyManagerHelper
import hu.jalbenex.core.util.pap.WrongPinHelper

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

@HiltViewModel
class PinInputViewModel @Inject constructor(
    private val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    private val persistentDataSource: PersistentDataSource,
    private val pinInputPresenter: PinInputPresenter,
    private val cryptographyManagerHelper: CryptographyManagerHelper
) : CoreViewModel<PinInputViewState>(Init) {

    /**
     * Gets postQueuedEvent, so the helper can emit events as well as return states.
     */
    private val wrongPinHelper = WrongPinHelper(::postQueuedEvent)

    fun displayBiometricInput(fragment: Fragment) {
        // No stored key means no biometric setup, so the prompt is not shown.
        val encryptedBiometricPinKey = persistentDataSource.encryptedBiometricPinAuthenticationKey ?: return
        try {
            val encryptedBiometricPin = Base64.decode(encryptedBiometricPinKey, Base64.NO_WRAP)
            // The decoded bytes serve as the GCM IV, with a 128-bit authentication tag.
            val spec = GCMParameterSpec(128, encryptedBiometricPin)
            val cipher = getInitializedCipherForDecryption(spec)

            biometricAuthenticationHelper.authenticate(
                fragment,
                cipher,
                onSuccess = ::onBiometricCheckSuccess,
                onCancel = ::onBiometricCheckFailure,
                onError = ::onBiometricCheckError,
                promptConfiguration = BiometricPromptScreenConfiguration.INPUT
            )
        } catch (e: Exception) {
            // The stored key can no longer be used: drop it and fall back to manual PIN input
            cryptographyManagerHelper.removeSecretKey()
            persistentDataSource.updateBiometricPinData(null)
            // The flag is set to true so that the next correct manual PIN reports that the
            // biometric data needs updating.
            viewState = EnterPin(restoredMessageRes = 2132084187, triggerBiometricAfterUI = true)
        }
    }

    private fun getInitializedCipherForDecryption(spec: GCMParameterSpec): Cipher {
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, cryptographyManagerHelper.getSecretKey(), spec)
        }
    }

    private fun onBiometricCheckSuccess(result: BiometricPrompt.AuthenticationResult) {
        // The prompt hands back the cipher it unlocked, so it is used instead of the one built
        // earlier.
        val cipher = result.getCryptoObject()?.cipher
        if (cipher != null) {
            val decryptedPin = cryptographyManagerHelper.decryptData(
                Base64.decode(persistentDataSource.encryptedBiometricPin, Base64.NO_WRAP),
                cipher
            )
            pinCodeInput(decryptedPin, isBiometric = true)
        } else {
            // This keeps the update flag set, so a later manual PIN refreshes the biometric data.
            viewState = EnterPin(restoredMessageRes = null, triggerBiometricAfterUI = true)
        }
    }

    /**
     * On cancel the current state stays unchanged.
     */
    private fun onBiometricCheckFailure() {
        // Intentionally left empty
    }

    private fun onBiometricCheckError(errorCode: Int, errorMessage: CharSequence) {
        // Unlike the other fallbacks, errors clear the flag, so a later manual PIN does not
        // request a biometric update.
        viewState = EnterPin(restoredMessageRes = null, triggerBiometricAfterUI = false)
    }

    fun pinCodeInput(pinInput: String, isBiometric: Boolean) {
        launch {
            // Without a stored customer, nothing is checked and the state stays unchanged.
            val customerId = persistentDataSource.customer?.customerID ?: return@launch
            // This has to be read before CheckingPin replaces the state, or the flag would be
            // lost.
            val previousViewState = viewState as? EnterPin
            val biometricPinUpdateNeeded = previousViewState?.triggerBiometricAfterUI ?: false

            viewState = CheckingPin

            val pinInputEncrypted =
                if (isBiometric) pinInput else cryptographyManagerHelper.encryptPin(pinInput, customerId)
            pinInputPresenter.postCheckPin(pinInputEncrypted).also { pinResult ->
                if (pinResult is NetworkInteractorResult.Success<CheckPinResponse>) {
                    pinResult.data.apply {
                        if (allowed) {
                            // The value sent to the server is passed on as the authorization code.
                            postQueuedEvent(PinVerifiedSuccessfully(pinInputEncrypted, biometricPinUpdateNeeded))
                        } else {
                            viewState = wrongPinHelper.handleWrongPin(this, biometricPinUpdateNeeded, isBiometric, true)
                        }
                    }
                } else {
                    // Any result other than Success shows a generic error and keeps the update
                    // flag.
                    viewState = EnterPin(R.string.pap_generic_err, biometricPinUpdateNeeded)
                }
            }
        }
    }

    data class PinVerifiedSuccessfully(
        val paymentAuthorizationCode: String,
        val biometricPinUpdateNeeded: Boolean
    ) : UIEvent
}
