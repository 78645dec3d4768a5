/*
 * Callback for a cancelled biometric prompt; invoking it has no effect.
 */
package pin.change.flow

class OnBiometricCancelled(
    private val viewModel: PinChangeViewModel
) : () -> Unit {
    override fun invoke() = Unit
}
