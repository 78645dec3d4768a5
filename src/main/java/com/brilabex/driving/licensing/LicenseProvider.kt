/*
 * Checks and decodes a license made of three dot-separated parts: header, payload and signature.
 * The signature is verified with SHA256withRSA over "header.payload" against an RSA public key
 * taken from the native library. Only then is the payload base64-decoded and parsed by Gson into
 * License. The native library loads once, when the object is first used, and crypto or decoding
 * failures turn into InvalidLicenseException.
 */
package com.brilabex.driving.licensing

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.exception.DrivingException
import com.brilabex.driving.licensing.license_file.License
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

internal object LicenseProvider {
    private const val SIGN_ALGORITHM = "SHA256withRSA"
    private val nativeLibraryLoaded: Boolean
    /**
     * Resolved from the library loaded in init, which is why parseLicense checks
     * nativeLibraryLoaded before any call can reach it.
     */
    private external fun nativeGetKey(): String

    /**
     * The native string is base64 of an X.509-encoded key, and a new PublicKey is built on every
     * verification.
     */
    private fun getPublicKey(): PublicKey {
        val keyString = nativeGetKey()
        val keySpec = X509EncodedKeySpec(keyString.base64ToByteArray())
        return KeyFactory.getInstance("RSA").generatePublic(keySpec)
    }

    private fun verifySignature(header: String, payload: String, signature: String): Boolean {
        try {
            // The signed message is the still-encoded header and payload text joined by a dot,
            // exactly as it appears in the license.
            val message = "$header.$payload"
            val publicSignature = Signature.getInstance(SIGN_ALGORITHM).apply {
                initVerify(getPublicKey())
                update(message.toByteArray())
            }

            // Maps the URL-safe base64 characters '-' and '_' to the standard alphabet before
            // decoding.
            val signatureBytes = signature
                .replace('-', '+')
                .replace('_', '/')
                .removePrefix("-----BEGIN PUBLIC KEY-----")
                .removeSuffix("-----END PUBLIC KEY-----").base64ToByteArray()

            // A well-formed signature that does not match returns false here, and parseLicense
            // turns that into an exception.
            return publicSignature.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw InvalidLicenseException("Missing algorithm for verifying signature.")
        } catch (e: InvalidKeyException) {
            throw InvalidLicenseException("Invalid key provided.")
        } catch (e: InvalidKeySpecException) {
            throw InvalidLicenseException("Invalid keyspec provided.")
        } catch (e: SignatureException) {
            throw InvalidLicenseException("Invalid signature.")
        }catch (e: IllegalArgumentException) {
            throw InvalidLicenseException("Failed to decode license.")
        }
    }

    fun parseLicense(license: String): License {
        if (!nativeLibraryLoaded) throw DrivingException("Installation corrupted.")

        // For "a.b.c" the parts are header a, payload b and signature c. "a.b" is rejected, and
        // any parts after the third are ignored.
        val parts = license.split(".")
        if (parts.size < 3) throw InvalidLicenseException("Invalid license format.")

        val header = parts[0]
        val payload = parts[1]
        val signature = parts[2]
        if (!verifySignature(header, payload, signature)) throw InvalidLicenseException("Signature was not verified.")

        // Parses License date fields written with milliseconds and a zone offset.
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").create()
        try {
            // base64ToString can itself throw InvalidLicenseException when the payload is not
            // valid base64.
            return gson.fromJson(payload.base64ToString(), License::class.java)
        } catch (e: JsonSyntaxException) {
            throw InvalidLicenseException("Invalid JSON syntax of payload.")
        }
    }

    /**
     * Runs once, on first access. A failed load is logged and recorded instead of thrown.
     */
    init {
        nativeLibraryLoaded = try {
            System.loadLibrary("Driving")
            true
        } catch (e: UnsatisfiedLinkError) {
            Logger.logE("Failed to load native library: " + e.message)
            false
        }
    }
}
