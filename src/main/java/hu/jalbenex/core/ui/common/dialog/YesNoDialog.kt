/*
 * Asks a yes-or-no question in a dialog fragment whose texts and cancel flag travel in its
 * arguments, written by newInstance and read back in onCreateDialog. A button press posts a
 * one-entry bundle to the parent fragment manager under REQUEST_KEY, so a caller registers a
 * result listener there instead of holding the dialog.
 */
package hu.jalbenex.core.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A question with a yes and a no button. The answer goes to the fragment manager that showed the
 * dialog as a fragment result under [REQUEST_KEY] ([KEY_POSITIVE] true for yes).
 */
class YesNoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when no arguments were set, so instances must come from newInstance; the
        // arguments are restored with the fragment, so a recreated dialog shows the same texts.
        val args = requireArguments()
        // The same flag also turns off back-press cancelling, and a cancel posts no result,
        // because only the two buttons reach answer.
        isCancelable = args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE)
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getInt(ARG_MESSAGE))
            .setPositiveButton(args.getInt(ARG_POSITIVE)) { _, _ -> answer(true) }
            .setNegativeButton(args.getInt(ARG_NEGATIVE)) { _, _ -> answer(false) }
            .create()
            .apply { setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE)) }
    }

    private fun answer(positive: Boolean) {
        // If no listener is registered yet, the fragment manager keeps the latest result for this
        // key and hands it over once one is.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_POSITIVE to positive))
    }

    companion object {
        const val REQUEST_KEY = "YesNoDialog"
        const val KEY_POSITIVE = "positive"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positiveButtonText"
        private const val ARG_NEGATIVE = "negativeButtonText"
        private const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "cancelOnTouchOutside"

        fun newInstance(
            @StringRes message: Int,
            @StringRes positiveButtonText: Int,
            @StringRes negativeButtonText: Int,
            cancelOnTouchOutside: Boolean = true,
        ): YesNoDialog = YesNoDialog().apply {
            arguments = bundleOf(
                ARG_MESSAGE to message,
                ARG_POSITIVE to positiveButtonText,
                ARG_NEGATIVE to negativeButtonText,
                ARG_CANCEL_ON_TOUCH_OUTSIDE to cancelOnTouchOutside,
            )
        }
    }
}
