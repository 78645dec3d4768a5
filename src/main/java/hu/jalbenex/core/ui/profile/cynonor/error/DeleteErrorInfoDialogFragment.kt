package hu.jalbenex.core.ui.profile.cynonor.error

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Says that a payment detail could not be deleted (the screen config tells which and why). */
class DeleteErrorInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = DeleteErrorInfoDialogFragmentArgs.fromBundle(requireArguments()).screenConfig
        return AlertDialog.Builder(requireContext())
            .setTitle(config.titleRes)
            .setMessage(config.messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
