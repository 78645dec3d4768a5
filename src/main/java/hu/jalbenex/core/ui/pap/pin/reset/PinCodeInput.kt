/*
 * Runs the two-step PIN entry. The first code moves to confirmation. A matching second code goes
 * on to biometric verification or straight to saving, and a mismatch restarts entry with an error
 * text.
 */
package hu.jalbenex.core.ui.pap.pin.reset

fun PinResetViewModel.pinCodeInput(code: String) {
    launch {
        // Any state other than the two entry steps restarts entry with no error text.
        when (val state = viewState) {
            is EnterPin ->
                setState(ConfirmPin(firstPin = code))

            is ConfirmPin ->
                when (code) {
                    // Biometrics are used only when the device can authenticate and the user has
                    // enabled them. For example, entering 1234 twice with both true leads to
                    // BiometricVerification(1234).
                    state.firstPin ->
                        if (biometricAuthenticationHelper.canAuthenticate() && persistentDataSource.isBiometricEnabled) {
                            setState(BiometricVerification(pin = code))
                        } else {
                            launch { savePin(pin = code) }
                        }

                    // Error text resource: the two PINs differ
                    else ->
                        setState(EnterPin(2132084210))
                }

            else ->
                setState(EnterPin(null))
        }
    }
}
