/*
 * Shows the polling-error screen. The layout is inflated, bindPapPollingError wraps its ScrollView
 * root and texts, the post-payment message replaces the second text for that screenConfig, and the
 * button returns to the graph's start destination.
 */
package hu.jalbenex.core.ui.pap.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPapPollingErrorBinding

/**
 * A poll of the pay-at-the-pump flow kept failing (after fuelling: the receipt to pay): says the
 * fuelling is recorded and will be settled; the button goes back to the home feed.
 */
@AndroidEntryPoint
class PapPollingErrorFragment : Hilt_PapPollingErrorFragment<FragmentPapPollingErrorBinding>(::bindPapPollingError) {

    /**
     * Parsed from the arguments on every access.
     */
    private val args: PapPollingErrorFragmentArgs
        get() = PapPollingErrorFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pap_polling_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, neither the text nor the button is set up.
        val binding = binding ?: return
        if (args.screenConfig == PapPollingErrorScreenConfig.PostPayment) {
            binding.remoteTextSecond.setText(R.string.pap_polling_error_post_payment)
        }
        binding.button.setOnClickListener {
            // popBackStack with inclusive false removes every destination above the start one and
            // keeps that one, so the start destination ends up on top.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
    }
}

private fun bindPapPollingError(view: View) = FragmentPapPollingErrorBinding(
    view as ScrollView,
    view.findViewById(R.id.button),
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.remoteTextSecond),
)
