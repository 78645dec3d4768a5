package hu.jalbenex.core.ui.pap.pin.reset

fun PinResetViewModel.pinCodeInput(code: String) {
    launchSuspend {
        // The first code is held in ConfirmPin. The second must match it exactly, or entry starts
        // over with an error.
        when (val state = state) {
            is EnterPin ->
                setState(newState = ConfirmPin(firstPin = code))

            is ConfirmPin ->
                when (code) {
                    state.firstPin ->
                        if (biometricAuthenticationHelper.isAvailable() && persistentDataSource.isBiometricEnabled) {
                            setState(newState = BiometricVerification(pin = code))
                        } else {
                            launchSuspend { savePin(pin = code) }
                        }

                    // Error text resource: the two PINs differ
                    else ->
                        setState(newState = EnterPin(2132084210))
                }

            else ->
                setState(newState = EnterPin(null))
        }
    }
}
