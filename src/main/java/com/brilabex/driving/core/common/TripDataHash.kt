/*
 * Computes a Base64 HMAC-SHA256 of the given text, keyed with a salt string from the native
 * Driving library, which is loaded when the object is first used.
 */
package com.brilabex.driving.core.common

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object TripDataHash {

    private const val HASHING_ALGORITHM = "HmacSHA256"

    init {
        System.loadLibrary("Driving")
    }

    fun getHash(text: String): String {
        val key = nativeGetSalt()
        val sha256Hmac = Mac.getInstance(HASHING_ALGORITHM)

        val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), HASHING_ALGORITHM)
        sha256Hmac.init(secretKey)

        // The salt's UTF-8 bytes form the key, and NO_WRAP keeps the 44-character result on one
        // line.
        val encodedOutput = Base64.encode(
            sha256Hmac.doFinal(text.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP
        )
        return String(encodedOutput, Charsets.UTF_8)
    }

    /**
     * Returns the salt used as the HMAC key from the native library
     */
    private external fun nativeGetSalt(): String
}
