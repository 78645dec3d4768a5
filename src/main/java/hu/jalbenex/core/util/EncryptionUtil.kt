package hu.jalbenex.core.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * Encrypts a password with the backend's RSA public key (base64 of its X.509 encoding), so it never
 * travels in clear. Callers base64-encode the result.
 */
class EncryptionUtil @Inject constructor() {

    fun encrypt(publicKey: String, data: String): ByteArray = Companion.encrypt(publicKey, data)

    companion object {
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

        fun encrypt(publicKey: String, data: String): ByteArray {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        }
    }
}
