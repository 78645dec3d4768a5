package hu.jalbenex.core.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The PIN's crypto: the hashed form the backend receives, and the key in the Android Keystore that
 * keeps that form for biometric unlock (AES-GCM).
 */
@Singleton
class CryptographyManagerHelper @Inject constructor() {

    /** The form of the PIN the backend checks: SHA-256 of the customer id and the PIN, Base64. */
    fun encryptPin(pin: String, customerID: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest((customerID + pin).toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    /** The biometric key, made on first use. */
    fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(KEY_NAME, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            .apply { init(spec) }
            .generateKey()
    }

    fun removeSecretKey() {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }.deleteEntry(KEY_NAME)
    }

    /** Encrypts with a cipher the biometric prompt unlocked; null when the cipher refuses. */
    fun encryptWithCipher(data: String, cipher: Cipher): EncryptedData? = try {
        EncryptedData(
            ciphertextInBase64 = Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP),
            initializationVectorInBase64 = Base64.encodeToString(cipher.iv, Base64.NO_WRAP),
        )
    } catch (e: Exception) {
        null
    }

    /** A ciphertext and the IV it needs, both Base64. */
    data class EncryptedData(val ciphertextInBase64: String, val initializationVectorInBase64: String)

    /** Decrypts with a cipher the biometric prompt unlocked. */
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String =
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    // PIN change and biometric setup: the names their view models call.

    fun hashPin(pin: String, customerID: String): String = encryptPin(pin, customerID)

    fun clearKey() = removeSecretKey()

    fun deleteKey() = removeSecretKey()

    fun decryptPin(ciphertext: ByteArray, cipher: Cipher): String = decryptData(ciphertext, cipher)

    fun encryptPin(data: String, cipher: Cipher): EncryptedData? = encryptWithCipher(data, cipher)

    /** A cipher set to encrypt with the biometric key, for the prompt to unlock. */
    fun getCryptoObject(): BiometricPrompt.CryptoObject = BiometricPrompt.CryptoObject(
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, getSecretKey()) }
    )

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val KEY_NAME = "biometric_pin_key"
    }
}
