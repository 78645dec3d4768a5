/*
 * Turns on biometric unlock once the PIN is checked. Pad entries go to pinCodeInput together with
 * this fragment, and render shows the loading overlay during CheckingPin along with any restored
 * message from EnterPin. BiometricSetupFinished moves on to the setup-completed step with the same
 * arguments. A blocked PIN only shows its message and leaves the user on this screen.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.pap.pin.CheckingPin
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.PinInputViewState
import hu.jalbenex.core.util.pap.WrongPinHelper

/**
 * Turns on biometric unlock: the PIN is checked, then the biometric prompt stores it for later
 * payments; the setup flow then finishes.
 */
@AndroidEntryPoint
class PinInputForUseBiometricsFragment :
    Hilt_PinInputForUseBiometricsFragment<PinInputViewState, FragmentPinInputCommonBinding>(::bindPinInputForUseBiometrics) {

    override val viewModel: PinInputForUseBiometricsViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_pin_input_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstText.setText(R.string.pin_input_title)
        binding.secondText.setText(R.string.biometric_setup_pin_subtitle)
        // Unlike PinInputFragment, the fragment itself is passed with the PIN rather than a
        // biometric flag.
        binding.pinInput.onPinEntered = { pin -> viewModel.pinCodeInput(pin, this) }
    }

    override fun render(state: PinInputViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility = if (state is CheckingPin) View.VISIBLE else View.GONE
        val message = (state as? EnterPin)?.restoredMessageRes
        binding.thirdText.visibility = if (message != null) View.VISIBLE else View.GONE
        // Text is set only when there is a message; otherwise the line is already hidden.
        if (message != null) binding.thirdText.setText(message)
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PinInputForUseBiometricsViewModel.BiometricSetupFinished ->
                findNavController().navigate(R.id.action_pin_input_for_use_biometrics_to_setup_completed, arguments)
            // Unlike PinInputFragment, no reset prompt is opened here.
            WrongPinHelper.PinBlocked -> binding?.thirdText?.apply {
                setText(R.string.pin_blocked)
                visibility = View.VISIBLE
            }
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root must be a FrameLayout, and the same ids as on the other PIN screens are looked up.
 */
private fun bindPinInputForUseBiometrics(view: View) = FragmentPinInputCommonBinding(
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
