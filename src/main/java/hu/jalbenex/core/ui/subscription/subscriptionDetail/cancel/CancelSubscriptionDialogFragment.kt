package hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.click.CancelSubscriptionClickListener
import androidx.fragment.app.DialogFragment
import hu.jalbenex.core.R

/**
 * Asks whether to cancel the subscription; a yes hands the asking screen the request
 * "KEY_SUBSCRIPTION_CANCELLATION_REQUEST" (an empty bundle).
 */
class CancelSubscriptionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.subscription_cancel_title)
            .setMessage(R.string.subscription_cancel_text)
            .setPositiveButton(R.string.subscription_cancel_confirm, null)
            .setNegativeButton(R.string.subscription_cancel_keep, null)
            .create()

    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog
        // Keep: closes the dialog; cancel: hands the asking screen the request, then closes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(CancelSubscriptionClickListener(dialog, 0))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            CancelSubscriptionClickListener(this, 1).onClick(it)
            dismiss()
        }
    }

    companion object {
        const val KEY_SUBSCRIPTION_CANCELLATION_REQUEST = "KEY_SUBSCRIPTION_CANCELLATION_REQUEST"
        const val TAG = "CancelSubscriptionDialogFragment"
    }
}
