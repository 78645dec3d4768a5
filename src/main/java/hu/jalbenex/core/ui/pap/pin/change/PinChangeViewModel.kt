/*
 * Runs the PIN change screen as a state machine over PinInputViewState: first the current PIN is
 * checked with the server, then a new PIN is typed twice and sent with the old digest. The current
 * PIN can be typed, or released from a biometric-locked AES/GCM copy whose ciphertext and IV live
 * in PersistentDataSource. The old digest is kept in oldHash during the check phase and read by
 * savePin, so a successful check must come before any save. The new PIN rides in the view state
 * (ConfirmPin, then BiometricVerification) until it is hashed and saved.
 */
package hu.jalbenex.core.ui.pap.pin.change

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
import hu.jalbenex.core.domain.model.pap.biometricid.EncryptedData
import hu.jalbenex.core.ui.pap.pin.BiometricAuthentication
import hu.jalbenex.core.ui.pap.pin.BiometricVerification
import hu.jalbenex.core.ui.pap.pin.CheckingPin
import hu.jalbenex.core.ui.pap.pin.ConfirmPin
import hu.jalbenex.core.ui.pap.pin.EnterNewPin
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.Init
import hu.jalbenex.core.ui.pap.pin.PinInputViewState
import hu.jalbenex.core.ui.pap.pin.SavingPin
import hu.jalbenex.core.util.BiometricAuthenticationHelper
import hu.jalbenex.core.util.CryptographyManagerHelper
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

@HiltViewModel
class PinChangeViewModel @Inject constructor(
    private val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    private val persistentDataSource: PersistentDataSource,
    private val presenter: PinChangePresenter,
    private val cryptographyManagerHelper: CryptographyManagerHelper
) : CoreViewModel<PinInputViewState>(
    initialState = Init
) {

    /**
     * Holds the digest that passed (or was sent to) postCheckPin, which savePin sends as the old
     * PIN; reading it before any check has run throws, since it is lateinit.
     */
    private lateinit var oldHash: String
    /**
     * Receives postQueuedEvent so the helper can emit events itself while building the state for a
     * rejected PIN.
     */
    private val wrongPinHelper = WrongPinHelper(::postQueuedEvent)

    object OnBiometricPopupCancelled : UIEvent
    object PinSetSuccessfully : UIEvent

    fun displayBiometricInput(fragment: Fragment) {
        // With no stored IV there is no biometric copy to decrypt, so the call does nothing and
        // the state is left as it is.
        persistentDataSource.biometricIv?.let { iv ->
            try {
                val ivByteArray = Base64.decode(iv, Base64.NO_WRAP)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val secretKey = cryptographyManagerHelper.getSecretKey()
                // The IV saved alongside the ciphertext is reused with a 128-bit GCM tag, so
                // decryption only succeeds with the same key and IV that encrypted the PIN.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, ivByteArray))
                biometricAuthenticationHelper.authenticate(fragment,
                    cipher,
                    this::onBiometricCheckSuccess,
                    this::onBiometricCheckFailure,
                    this::onBiometricCheckError,
                    BiometricPromptScreenConfiguration.INPUT)
            } catch (oops: Exception) {
                // A key that cannot be used makes the stored copy unreadable, so both are dropped
                // and the user is asked to type the PIN, with the flag set to true.
                cryptographyManagerHelper.clearKey()
                persistentDataSource.encryptedPin = null
                setState(EnterPin(
                    R.string.invalid_biometric_user_key_changed,
                    true
                ))
            }
        }
    }

    private fun onBiometricCheckSuccess(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher
        if (cipher != null) {
            val bytes = Base64.decode(persistentDataSource.encryptedPin, Base64.NO_WRAP)
            // savePin encrypts the digest, not the plain PIN, so the decrypted value is already
            // hashed and goes on with pinHashed = true.
            val plaintextPin = cryptographyManagerHelper.decryptPin(bytes, cipher)
            oldHash = plaintextPin
            pinCodeInput(true, plaintextPin)
        } else {
            setState(EnterPin(null, true))
        }
    }

    /**
     * A single failed match leaves the prompt open for another try, so no state change is made.
     */
    private fun onBiometricCheckFailure() {
        // NOOP
    }

    private fun onBiometricCheckError(errorCode: Int, errorMessage: CharSequence) {
        // Any prompt error, including a cancel, falls back to typing the PIN, with the flag false.
        setState(EnterPin(null, false))
    }

    /**
     * A pinkód módosítás a következőképpen alakul:
     * - Ha EnterPin vagy BiometricAuthentication állapotban vagyunk, ellenőrizzük a beírt pin-t.
     * - Ha EnterNewPin állapotban vagyunk, megerősítésre kérjük az új pin-t.
     * - Ha pedig ConfirmPin állapotban állunk, az új pin megerősítése következik.
     */
    fun pinCodeInput(pinHashed: Boolean, pinInput: String) {
        launch {
            when (viewState) {
                is EnterPin, BiometricAuthentication -> {
                    val customer = persistentDataSource.customer ?: return@launch
                    val customerID = customer.customerID ?: return@launch
                    // The flag has to be read before the switch to CheckingPin, because after that
                    // viewState is no longer EnterPin.
                    val storedPinOutdated = (viewState as? EnterPin)?.triggerBiometricAfterUI ?: false
                    setState(CheckingPin)
                    // Typed PINs are hashed with the customer ID, while a digest from the
                    // biometric copy is sent as it is.
                    val pinDigest = if (!pinHashed) {
                        cryptographyManagerHelper.hashPin(pinInput, customerID)
                    } else {
                        pinInput
                    }
                    // Stored before the server answer, so a later save always sends the digest of
                    // the most recent check.
                    oldHash = pinDigest
                    val result = presenter.postCheckPin(pinDigest)
                    if (result is NetworkInteractorResult.Success) {
                        val checkPinResponse = result.data as CheckPinResponse
                        setState(
                            if (checkPinResponse.allowed) {
                                EnterNewPin(null)
                            } else {
                                // On a rejected PIN the helper picks the next state;
                                // storedPinOutdated and pinHashed are passed through to it.
                                wrongPinHelper.handleWrongPin(
                                    checkPinResponse,
                                    storedPinOutdated,
                                    pinHashed,
                                    true
                                )
                            }
                        )
                    } else {
                        // A network or server failure keeps the user on PIN entry with a general
                        // error, and no attempt is counted here.
                        setState(
                            EnterPin(
                                R.string.pin_general_error,
                                storedPinOutdated
                            )
                        )
                    }
                }
                is EnterNewPin -> {
                    // The first entry is carried inside the state, not in a field, so leaving
                    // ConfirmPin forgets it.
                    setState(ConfirmPin(pinInput))
                }
                is ConfirmPin -> {
                    val firstPin = (viewState as ConfirmPin).firstPin
                    // Both entries are compared as plain text, before hashing: typing 1234 then
                    // 1243 returns to EnterNewPin with the retry message, and both must be typed
                    // again.
                    if (pinInput != firstPin) {
                        setState(
                            EnterNewPin(
                                R.string.wrong_confirm_pin_retry
                            )
                        )
                    } else {
                        // Only when the device supports biometrics and the user has turned them on
                        // is a new biometric copy made; otherwise the PIN is saved with result
                        // null.
                        if (biometricAuthenticationHelper.isAvailable() &&
                            persistentDataSource.isBiometricEnabled) {
                            setState(BiometricVerification(pinInput))
                        } else {
                            savePin(pinInput, null)
                        }
                    }
                }
                else -> setState(EnterPin(null, false))
            }
        }
    }

    private fun savePin(
        pinInput: String,
        result: BiometricPrompt.AuthenticationResult?
    ) {
        launch {
            val customer = persistentDataSource.customer ?: return@launch
            val customerID = customer.customerID ?: return@launch
            setState(SavingPin)
            // The new digest is made the same way as in the check phase, so a later biometric
            // unlock sends a digest the server accepts.
            val pinDigest = cryptographyManagerHelper.hashPin(pinInput, customerID)
            val oldPin = oldHash
            // The server gets both the old and the new digest; the local biometric copy is changed
            // only after this call succeeds.
            val storeResult = presenter.postChangePin(oldPin, pinDigest)
            if (storeResult is NetworkInteractorResult.Success) {
                var encryptedData: EncryptedData? = null
                if (result != null) {
                    val cipher = result.cryptoObject?.cipher
                    if (cipher != null) {
                        // The authenticated cipher from displayBiometricUpdate encrypts the
                        // digest, so onBiometricCheckSuccess gets it back without hashing again.
                        encryptedData = cryptographyManagerHelper.encryptPin(pinDigest, cipher)
                    }
                    if (encryptedData != null) {
                        persistentDataSource.encryptedPin = encryptedData.ciphertextInBase64
                        // The IV is stored next to the ciphertext because displayBiometricInput
                        // needs it to rebuild the decrypting cipher.
                        persistentDataSource.biometricIv = encryptedData.initializationVectorInBase64
                    }
                }
                // Without a new biometric copy the kept one (of the old PIN) goes: biometric unlock is off.
                if (encryptedData == null) persistentDataSource.updateBiometricPinData(null)
                // Sent as a one-time event, not a state, so the screen reacts once after the
                // change is saved.
                postQueuedEvent(PinSetSuccessfully)
            } else {
                // On a failed save the flow starts again from checking the current PIN, with a
                // general error.
                setState(
                    EnterPin(
                        R.string.pin_general_error,
                        false
                    )
                )
            }
        }
    }

    private fun onBiometricUpdateSuccess(result: BiometricPrompt.AuthenticationResult) {
        (viewState as? BiometricVerification)?.pin?.let {
            savePin(it, result)
        }
    }

    private fun onBiometricUpdateFailure() {
        // NOOP
    }

    /**
     * Itt nincs beviteli állapota nem kell rögton megint beírnod a pin-t
     */
    private fun onBiometricUpdateError(errorCode: Int, errorMessage: CharSequence) {
        // Only a cancel by the user or the negative button lets the screen decide what to do;
        // other errors send the user back to typing the current PIN.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            postQueuedEvent(OnBiometricPopupCancelled)
        } else {
            setState(EnterPin(null, false))
        }
    }

    /**
     * BiometricVerification: the prompt that keeps the new PIN for biometric unlock (its answers go to
     * onBiometricUpdate*).
     */
    fun displayBiometricUpdate(fragment: Fragment) {
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV spec is passed in encrypt mode, so the cipher sets its own IV, which savePin
            // later stores with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, cryptographyManagerHelper.getSecretKey())
            biometricAuthenticationHelper.authenticate(fragment,
                cipher,
                this::onBiometricUpdateSuccess,
                this::onBiometricUpdateFailure,
                this::onBiometricUpdateError,
                BiometricPromptScreenConfiguration.INPUT)
        } catch (oops: Exception) {
            // The key cannot be used, so it is dropped and the new PIN is saved without a
            // biometric copy.
            cryptographyManagerHelper.clearKey()
            savePinWithoutBiometric()
        }
    }

    /** The prompt was cancelled (OnBiometricPopupCancelled): the new PIN is saved without a biometric copy. */
    fun savePinWithoutBiometric() {
        (viewState as? BiometricVerification)?.pin?.let { savePin(it, null) }
    }
}
