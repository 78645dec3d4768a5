/*
 * Shows the reset-PIN prompt. onViewCreated publishes a ResetPinState, built from the
 * typeOfPayment navigation argument, into resetPinState, then gives the confirm button a
 * ResetPinClickListener built with this fragment.
 */
package hu.jalbenex.core.ui.pap.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.pin.ResetPinClickListener
import app.pin.ResetPinState
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentResetYourPinDialogBinding

/** Forgot the PIN? The prompt's button goes on to set a new one (ResetPinClickListener). */
@AndroidEntryPoint
class ResetYourPinDialogFragment :
    Hilt_ResetYourPinDialogFragment<FragmentResetYourPinDialogBinding>(::bindResetYourPin) {

    /**
     * Exposed as a plain JVM field; it holds no value until onViewCreated sets one, and it is set
     * again each time the view is recreated.
     */
    @JvmField
    val resetPinState = MutableLiveData<ResetPinState>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reset_your_pin_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener is attached, so the state is in place by the first click.
        resetPinState.value = ResetPinState(ResetYourPinDialogFragmentArgs.fromBundle(requireArguments()).typeOfPayment)
        binding?.confirmButton?.setOnClickListener(ResetPinClickListener(this))
    }
}

private fun bindResetYourPin(view: View) = FragmentResetYourPinDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.confirmButton),
)
