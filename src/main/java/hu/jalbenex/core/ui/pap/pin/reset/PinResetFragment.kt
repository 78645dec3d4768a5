package hu.jalbenex.core.ui.pap.pin.reset

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import javax.crypto.Cipher

/**
 * Sets a new PIN in place of a forgotten one: typed, confirmed, then (with biometric unlock on)
 * confirmed with biometrics so the new PIN is kept for it too, and saved to the backend.
 */
@AndroidEntryPoint
class PinResetFragment : Hilt_PinResetFragment<PinResetViewState, FragmentPinInputCommonBinding>(::bindPinReset) {

    override val viewModel: PinResetViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_pin_input_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pinInput?.onPinEntered = viewModel::pinCodeInput
    }

    override fun render(state: PinResetViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility = if (state is SavingPin) View.VISIBLE else View.GONE
        if (state is ConfirmPin) {
            binding.firstText.setText(R.string.pin_reset_confirm_title)
            binding.secondText.setText(R.string.pin_create_confirm_subtitle)
        } else {
            binding.firstText.setText(R.string.pin_reset_title)
            binding.secondText.setText(R.string.pin_create_subtitle)
        }
        val error = (state as? EnterPin)?.errorMessage
        binding.thirdText.visibility = if (error != null) View.VISIBLE else View.GONE
        if (error != null) binding.thirdText.setText(error)
        if (state is BiometricVerification) {
            showBiometricPrompt()
        }
    }

    private fun showBiometricPrompt() {
        val cipher = try {
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(Cipher.ENCRYPT_MODE, viewModel.cryptographyManagerHelper.getSecretKey())
            }
        } catch (oops: Exception) {
            // The key cannot be used, so it is dropped and the new PIN is saved as when the prompt
            // is cancelled.
            viewModel.cryptographyManagerHelper.clearKey()
            onEvent(PinResetViewModel.OnBiometricPopupCancelled)
            return
        }
        viewModel.biometricAuthenticationHelper.authenticate(
            this,
            cipher,
            BiometricResultHandler(viewModel),
            BiometricPopupDismissHandler(viewModel),
            BiometricKeyHandler(viewModel),
            BiometricPromptScreenConfiguration.INPUT,
        )
    }

    /** Opens the PIN reset from another screen of the tab (the reset-your-PIN prompt). */
    object Navigator {
        @JvmStatic
        fun open(fragment: Fragment, data: PinResetData) {
            fragment.findNavController().navigate(R.id.pinResetFragment, Bundle().apply { putParcelable("data", data) })
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PinResetViewModel.PinSetSuccessfully -> findNavController().navigateUp()
            // Without the biometric confirmation the new PIN is still saved, only not kept for
            // biometric unlock.
            PinResetViewModel.OnBiometricPopupCancelled -> (viewModel.viewState as? BiometricVerification)?.let { state ->
                viewModel.launch { viewModel.savePin(state.pin) }
            }
            else -> super.onEvent(event)
        }
    }
}

private fun bindPinReset(view: View) = FragmentPinInputCommonBinding(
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
