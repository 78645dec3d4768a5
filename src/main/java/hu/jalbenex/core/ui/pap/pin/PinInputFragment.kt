/*
 * Authorises a payment with the PIN. The pad's entry goes to pinCodeInput as not biometric, and
 * displayBiometricInput offers the biometric path each time the view is created. render shows the
 * loading overlay during CheckingPin and shows any restored message from EnterPin. On success the
 * code goes to the screen below before this one closes. A blocked PIN shows a message and opens
 * the reset prompt when the graph holds it.
 */
package hu.jalbenex.core.ui.pap.pin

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
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.pap.WrongPinHelper

/**
 * Authorises a payment: biometric unlock of the stored PIN when it is set up, else the PIN typed on
 * the pad. A verified PIN goes back to the screen that asked for it, as [KEY_PAYMENT_AUTHORIZATION_CODE]
 * in that screen's saved state.
 */
@AndroidEntryPoint
class PinInputFragment : Hilt_PinInputFragment<PinInputViewState, FragmentPinInputCommonBinding>(::bindPinInput) {

    override val viewModel: PinInputViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_pin_input_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstText.setText(R.string.pin_input_title)
        binding.secondText.setText(R.string.pin_input_subtitle)
        binding.pinInput.onPinEntered = { pin -> viewModel.pinCodeInput(pin, isBiometric = false) }
        // This runs on every view creation, so a recreated view offers the biometric prompt again.
        viewModel.displayBiometricInput(this)
    }

    override fun render(state: PinInputViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility = if (state is CheckingPin) View.VISIBLE else View.GONE
        // Only EnterPin carries a message; any other state hides the third line.
        val message = (state as? EnterPin)?.restoredMessageRes
        if (message != null) {
            binding.thirdText.setText(message)
            binding.thirdText.visibility = View.VISIBLE
        } else {
            binding.thirdText.visibility = View.GONE
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is PinInputViewModel.PinVerifiedSuccessfully -> {
                // The code is set before navigateUp so it is already in place when the screen
                // below resumes and observes it. With no previous entry, the code is dropped and
                // the screen still closes.
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set(KEY_PAYMENT_AUTHORIZATION_CODE, event.paymentAuthorizationCode)
                findNavController().navigateUp()
            }
            WrongPinHelper.PinBlocked -> {
                binding?.thirdText?.apply {
                    setText(R.string.pin_blocked)
                    visibility = View.VISIBLE
                }
                // Paying at the pump, the reset-your-PIN prompt offers the way out (ResetPinClickListener).
                if (findNavController().graph.findNode(R.id.resetYourPinDialogFragment) != null) {
                    findNavController().navigate(
                        R.id.resetYourPinDialogFragment,
                        Bundle().apply { putParcelable("typeOfPayment", TypeOfPayment.Fueling) }
                    )
                }
            }
            else -> super.onEvent(event)
        }
    }

    companion object {
        /**
         * Shared key: PinCreateFragment writes it too, and FuelingOverviewFragment reads and
         * removes it.
         */
        const val KEY_PAYMENT_AUTHORIZATION_CODE = "paymentAuthorizationCode"
    }
}

private fun bindPinInput(view: View) = FragmentPinInputCommonBinding(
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
