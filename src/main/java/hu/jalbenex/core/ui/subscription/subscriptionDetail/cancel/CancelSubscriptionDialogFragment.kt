package hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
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
            .setPositiveButton(R.string.subscription_cancel_confirm) { _, _ ->
                setFragmentResult(KEY_SUBSCRIPTION_CANCELLATION_REQUEST, Bundle(0))
            }
            .setNegativeButton(R.string.subscription_cancel_keep, null)
            .create()

    companion object {
        const val KEY_SUBSCRIPTION_CANCELLATION_REQUEST = "KEY_SUBSCRIPTION_CANCELLATION_REQUEST"
        const val TAG = "CancelSubscriptionDialogFragment"
    }
}
