package pin.change.flow

import androidx.biometric.BiometricPrompt
import pin.change.state.PinChangeErrorState

class OnEnterKeyHandler(
    private val viewModel: PinChangeViewModel
) : (Int, CharSequence) -> Unit {

    /**
     * Biometric prompt error callback: a cancelled prompt posts [PinChangeViewModel.SubmitEvent],
     * any other error shows the error state
     */
    override fun invoke(actionId: Int, text: CharSequence) {
        return when (actionId) {
            // Both user-dismissal codes count as cancellation, so the flow continues with a submit
            // instead of an error.
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                viewModel.postQueuedEvent(PinChangeViewModel.SubmitEvent)
            else -> viewModel!!.updateState(PinChangeErrorState())
        }
    }
}
