/*
 * Changes the PIN through the view model's states. EnterPin asks for the current PIN, EnterNewPin
 * and ConfirmPin ask for the new one, CheckingPin and SavingPin sit under the loading overlay, and
 * BiometricVerification asks for the biometric update. Every pad entry goes to pinCodeInput with
 * false as the first argument, and render sets the title and error line from the state. Success
 * navigates up, and a cancelled biometric popup still saves the PIN.
 */
package hu.jalbenex.core.ui.pap.pin.change

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dashboard.actions.PinChangeOrDebugAction
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.pap.pin.BiometricVerification
import hu.jalbenex.core.ui.pap.pin.CheckingPin
import hu.jalbenex.core.ui.pap.pin.ConfirmPin
import hu.jalbenex.core.ui.pap.pin.EnterNewPin
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.Init
import hu.jalbenex.core.ui.pap.pin.PinInputViewState
import hu.jalbenex.core.ui.pap.pin.SavingPin
import hu.jalbenex.core.util.pap.WrongPinHelper

/**
 * Changes the payment PIN: the current one (typed, or unlocked by biometrics where that is set up),
 * then the new one twice.
 */
@AndroidEntryPoint
class PinChangeFragment : Hilt_PinChangeFragment<PinInputViewState, FragmentPinInputCommonBinding>(::bindPinChange) {

    override val viewModel: PinChangeViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_pin_input_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pinInput?.onPinEntered = { pin -> viewModel.pinCodeInput(false, pin) }
        // Only a fresh view model starts the flow. A recreated view keeps its current step and
        // does not reopen the biometric prompt.
        if (viewModel.viewState is Init) {
            viewModel.setState(EnterPin(null, false))
            viewModel.displayBiometricInput(this)
        }
    }

    override fun render(state: PinInputViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility =
            if (state is CheckingPin || state is SavingPin) View.VISIBLE else View.GONE
        // EnterNewPin shows its errorMessage and EnterPin its restoredMessageRes; ConfirmPin and
        // every other state show no error.
        val (title, error) = when (state) {
            is EnterNewPin -> R.string.pin_change_new_title to state.errorMessage
            is ConfirmPin -> R.string.pin_change_confirm_title to null
            is EnterPin -> R.string.pin_change_current_title to state.restoredMessageRes
            else -> R.string.pin_change_current_title to null
        }
        binding.firstText.setText(title)
        // This is called on every render in BiometricVerification, so each such render asks for
        // the update again.
        if (state is BiometricVerification) viewModel.displayBiometricUpdate(this)
        binding.thirdText.visibility = if (error != null) View.VISIBLE else View.GONE
        // Text is set only when there is an error; otherwise the line is already hidden.
        if (error != null) binding.thirdText.setText(error)
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PinChangeViewModel.PinSetSuccessfully -> findNavController().navigateUp()
            // Without the biometric confirmation the new PIN is still saved (as the PIN reset does).
            PinChangeViewModel.OnBiometricPopupCancelled -> viewModel.savePinWithoutBiometric()
            // A blocked PIN is reset to go on (PIN change to PIN reset).
            WrongPinHelper.PinBlocked -> PinChangeOrDebugAction(this, 1).invoke()
            else -> super.onEvent(event)
        }
    }
}

private fun bindPinChange(view: View) = FragmentPinInputCommonBinding(
    view as FrameLayout,
    view.findViewById(R.id.firstText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.secondText),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.pinInput),
    view.findViewById(R.id.stepIndicator),
    view.findViewById(R.id.thirdText),
    view.findViewById(R.id.toolbar),
)
