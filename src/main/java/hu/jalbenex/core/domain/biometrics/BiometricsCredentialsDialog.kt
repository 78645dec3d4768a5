package hu.jalbenex.core.domain.biometrics

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CorePinInputView

/**
 * Asks for the PIN that biometric unlock is to stand for. The PIN goes to the fragment manager that
 * showed the dialog as a fragment result under [REQUEST_KEY] ([KEY_PIN]; none when cancelled).
 */
class BiometricsCredentialsDialog : DialogFragment() {

    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pinInput = CorePinInputView(requireContext(), null).apply {
            id = R.id.pinInput
            onPinEntered = { pin -> answer(pin); dismiss() }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pin_input_title)
            .setMessage(R.string.biometric_setup_pin_subtitle)
            .setView(pinInput)
            .setNegativeButton(R.string.biometric_prompt_setup_cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        answer(null)
    }

    private fun answer(pin: String?) {
        if (answered) return
        answered = true
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_PIN to pin))
    }

    companion object {
        const val REQUEST_KEY = "BiometricsCredentialsDialog"
        const val KEY_PIN = "pin"

        /** The dialog, to be shown with [fragmentManager], which receives its answer. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(fragmentManager: FragmentManager): BiometricsCredentialsDialog = BiometricsCredentialsDialog()
    }
}
