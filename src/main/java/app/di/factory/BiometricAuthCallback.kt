/*
 * Adapts BiometricPrompt's callback to three lambdas and passes each event through unchanged. A
 * rejected biometric (onAuthenticationFailed) goes to onCancel, not onError.
 */
package app.di.factory

import androidx.biometric.BiometricPrompt

internal class BiometricAuthCallback(
    private val onError: (errorCode: Int, errString: CharSequence) -> Unit,
    private val onCancel: () -> Unit,
    private val onSuccess: (result: BiometricPrompt.AuthenticationResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError(errorCode, errString)
    }

    /**
     * This runs for each unrecognised biometric while the prompt stays open, so onCancel can fire
     * several times before a final error or success.
     */
    override fun onAuthenticationFailed() {
        onCancel()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess(result)
    }
}
