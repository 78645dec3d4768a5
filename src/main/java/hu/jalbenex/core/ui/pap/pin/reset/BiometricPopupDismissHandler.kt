/*
 * Dismiss callback for the biometric popup, which leaves the view model untouched.
 */
package hu.jalbenex.core.ui.pap.pin.reset

class BiometricPopupDismissHandler(
    private val receiver: PinResetViewModel,
) : () -> Unit {

    override fun invoke() {
        // No action needed.
    }
}
