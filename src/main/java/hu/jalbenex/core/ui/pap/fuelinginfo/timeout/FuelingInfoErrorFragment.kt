/*
 * Shows that the pump stopped answering. The optional "data" parcelable supplies the station and
 * pump for the message, and the button returns to the graph's start destination.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelingInfoErrorBinding

/**
 * The pump stopped answering during the fuelling (argument "data": its station and pump): says so;
 * the button goes back to the home feed.
 */
@AndroidEntryPoint
class FuelingInfoErrorFragment : Hilt_FuelingInfoErrorFragment<FragmentFuelingInfoErrorBinding>(::bindFuelingInfoError) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fueling_info_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // There is no !! here. With no "data", the layout's own message stays; otherwise the
        // message gives the error text, the station name when it is not null, and the pump number,
        // one per line.
        BundleCompat.getParcelable(requireArguments(), "data", FuelingInfoTimeOutData::class.java)?.paymentBundle?.let {
            binding.messageText.text = listOfNotNull(
                getString(R.string.fueling_info_error_message), it.station.name, getString(R.string.confirm_pump_number, it.pump.pumpNumber)
            ).joinToString("\n")
        }
        binding.button.setOnClickListener {
            // With inclusive false, the start destination is kept and everything above it is
            // removed.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
    }
}

private fun bindFuelingInfoError(view: View) = FragmentFuelingInfoErrorBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.button),
)
