/*
 * Creates the PIN. Pad entries go to pinCodeInput, and render switches the titles between
 * ConfirmPin and the other states, shows SavingPin under the loading overlay, and shows the
 * EnterPin error. The pinCreateData argument supplies the request and also decides the end. The
 * setup flow goes on to biometric setup with the arguments passed along; any other caller gets the
 * authorisation code in its saved state and the screen closes. Back presses go to
 * PinCreatePaymentFlowCheck first.
 */
package hu.jalbenex.core.ui.pap.pin.create

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.pincreate.PinCreatePaymentFlowCheck
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricSetupData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 * Creates the payment PIN: typed once, then again to confirm; a mismatch starts over with the
 * mismatch error. The stored PIN's hashed form goes back to the screen that asked for it, as
 * [PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE] in that screen's saved state.
 */
@AndroidEntryPoint
internal class PinCreateFragment :
    Hilt_PinCreateFragment<PinCreateViewState, FragmentPinInputCommonBinding>(::bindPinCreate) {

    override val viewModel: PinCreateViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_pin_input_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pinInput?.onPinEntered = viewModel::pinCodeInput
        // Without pinCreateData, neither the request nor the back handling is set up.
        val args = arguments?.takeIf { it.containsKey("pinCreateData") } ?: return
        viewModel.request = PinCreateFragmentArgs.fromBundle(args).pinCreateData
        // Back in the payment flow closes the screen (PinCreatePaymentFlowCheck); any other flow's
        // back goes on to the activity's own handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // When the check does not take the back press, the callback turns itself off and
            // dispatches back again so the next handler runs. It then turns itself on for the next
            // press; without the disable it would receive its own dispatch again.
            if (!PinCreatePaymentFlowCheck(this@PinCreateFragment).invoke()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun render(state: PinCreateViewState) {
        val binding = binding ?: return
        // The overlay shows only during SavingPin.
        binding.loadingOverlay.root.visibility = if (state is SavingPin) View.VISIBLE else View.GONE
        if (state is ConfirmPin) {
            binding.firstText.setText(R.string.pin_create_confirm_title)
            binding.secondText.setText(R.string.pin_create_confirm_subtitle)
        } else {
            binding.firstText.setText(R.string.pin_create_title)
            binding.secondText.setText(R.string.pin_create_subtitle)
        }
        // Only EnterPin carries an error; every other state hides the line.
        val error = (state as? EnterPin)?.errorMessage
        binding.thirdText.visibility = if (error != null) View.VISIBLE else View.GONE
        if (error != null) binding.thirdText.setText(error)
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is PinCreateViewModel.PinSetSuccessfully -> {
                // In the setup flow the new PIN is followed by the biometric setup step.
                val args = arguments?.takeIf { it.containsKey("pinCreateData") }?.let(PinCreateFragmentArgs::fromBundle)
                // Only SETUP_FLOW goes on to biometric setup. Missing arguments or any other
                // source fall through to returning the code.
                if (args?.pinCreateData?.source == AuthenticationSource.SETUP_FLOW) {
                    // All current arguments are copied and BiometricSetupData is added. Its
                    // payment type is read from typeOfPayment, or is Fueling when that key is
                    // missing.
                    findNavController().navigate(
                        R.id.action_pin_create_to_biometric_setup,
                        Bundle(requireArguments()).apply { putParcelable("biometricSetupData", BiometricSetupData(requireArguments().getParcelable<TypeOfPayment>("typeOfPayment") ?: TypeOfPayment.Fueling)) },
                    )
                    // The setup flow gets no authorisation code.
                    return
                }
                // Written before closing so the caller finds it when it resumes.
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE, event.paymentAuthorizationCode)
                closeScreen()
            }
            else -> super.onEvent(event)
        }
    }

    /**
     * Closes by navigating up one step.
     */
    fun closeScreen() {
        findNavController().navigateUp()
    }
}

private fun bindPinCreate(view: View) = FragmentPinInputCommonBinding(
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
