/*
 * Shows the payment-failed modal. The layout is inflated, bindPaymentFailed wraps the views it
 * finds, onViewCreated picks the second text from the screenConfig navigation argument, and the
 * button navigates up.
 */
package hu.jalbenex.core.ui.pap.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPaymentFailedDialogBinding

/**
 * A payment could not be taken (a fuelling's or a subscription's, as its notification tells): says so;
 * the button closes the modal.
 */
@AndroidEntryPoint
class PaymentFailedDialogFragment :
    Hilt_PaymentFailedDialogFragment<FragmentPaymentFailedDialogBinding>(::bindPaymentFailed) {

    /**
     * Parsed from the fragment's arguments on every access; requireArguments throws if the
     * fragment was started without them.
     */
    private val args: PaymentFailedDialogFragmentArgs
        get() = PaymentFailedDialogFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_failed_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, the text and the button stay as the layout defines them.
        val binding = binding ?: return
        // The when covers both enum values, so every screenConfig gets a message.
        binding.remoteTextSecond.setText(
            when (args.screenConfig) {
                PaymentFailedDialogScreenConfig.FUELING -> R.string.payment_failed_fueling
                PaymentFailedDialogScreenConfig.SUBSCRIPTION -> R.string.payment_failed_subscription
            }
        )
        binding.button.setOnClickListener { findNavController().navigateUp() }
    }
}

private fun bindPaymentFailed(view: View) = FragmentPaymentFailedDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.imageView),
    view.findViewById(R.id.button),
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.remoteTextSecond),
)
