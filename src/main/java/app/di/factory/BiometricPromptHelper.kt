/*
 * Wraps androidx BiometricPrompt for strong-biometric checks. canAuthenticate reports whether such
 * authentication is available, and authenticate shows a prompt bound to a Cipher. Results reach
 * the caller's lambdas on the main thread. isAvailable and setupBiometric reuse those two paths.
 * The prompt's text comes from the resource fields of the screen configuration.
 */
package app.di.factory

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.os.ExecutorCompat
import androidx.fragment.app.Fragment
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import javax.crypto.Cipher

class BiometricPromptHelper(private val context: Context) {
    /**
     * True only when the BIOMETRIC_STRONG status is BIOMETRIC_SUCCESS. Any other status, such as
     * no hardware or nothing enrolled, gives false.
     */
    fun canAuthenticate(): Boolean = BiometricManager.from(context)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS


    fun authenticate(
        fragment: Fragment,
        cipher: Cipher,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onCancel: () -> Unit,
        onError: (Int, CharSequence) -> Unit,
        promptConfiguration: BiometricPromptScreenConfiguration,
    ) {
        // On API 28 and up this uses the context's main executor. Older versions wrap the main
        // looper in a Handler-backed executor, so callbacks run on the main thread either way.
        val executor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.mainExecutor else ExecutorCompat.create(
                Handler(context.mainLooper)
            )

        val callback = BiometricAuthCallback(onError, onCancel, onSuccess)

        // The prompt is tied to the fragment, so the fragment must be attached when this is
        // called.
        val biometricPrompt = BiometricPrompt(fragment, executor, callback)

        val promptInfo = buildPromptInfo(fragment.requireContext(), promptConfiguration)
        // Wrapping the cipher means success hands back a cipher that the authentication has
        // unlocked, via result.cryptoObject.
        val crypto = BiometricPrompt.CryptoObject(cipher)

        biometricPrompt.authenticate(promptInfo, crypto)
    }

    // PIN change and biometric setup

    /** [canAuthenticate], under the name PIN change calls it by. */
    fun isAvailable(): Boolean = canAuthenticate()

    /** Shows the prompt that unlocks [cryptoObject]'s cipher for setting up biometric unlock. */
    fun setupBiometric(
        fragment: Fragment,
        cryptoObject: BiometricPrompt.CryptoObject,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onCancel: () -> Unit,
        onError: (Int, CharSequence) -> Unit,
        promptConfiguration: BiometricPromptScreenConfiguration,
    ) = authenticate(fragment, cryptoObject.cipher!!, onSuccess, onCancel, onError, promptConfiguration)

    /**
     * Title and negative button text must be non-empty, or PromptInfo.Builder.build throws. The
     * negative button is required because device credentials are not allowed here.
     */
    private fun buildPromptInfo(
        context: Context,
        promptConfiguration: BiometricPromptScreenConfiguration,
    ): BiometricPrompt.PromptInfo {
        val title = resolveString(promptConfiguration.titleResource, context, false)
        val subtitle = resolveString(promptConfiguration.subtitleResource, context, false)
        val negativeButtonText = resolveString(promptConfiguration.negativeButtonResource, context, false)
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButtonText)
            .build()
    }
}
