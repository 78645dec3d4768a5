/*
 * Shows that the pump could not be reserved. The Parcelable under the "data" argument key gives
 * the station and pump, written as the station name and the formatted pump number on separate
 * lines. The retry button navigates to pump selection from a QR code.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentUnableToReservePumpBinding

/**
 * The pump could not be reserved (busy or out of order): says which one, and the button scans
 * another pump's QR code (UnableToReservePumpFragmentDirections, "I am at a different station").
 */
@AndroidEntryPoint
class UnableToReservePumpFragment :
    Hilt_UnableToReservePumpFragment<FragmentUnableToReservePumpBinding>(::bindUnableToReservePump) {

    /**
     * The !! throws if the arguments hold no parcelable of this class under "data"; the value is
     * read again on every access.
     */
    private val data: UnableToReservePumpData
        get() = BundleCompat.getParcelable(requireArguments(), "data", UnableToReservePumpData::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_unable_to_reserve_pump, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // listOfNotNull drops the station name if it is null, so only the pump line shows, with no
        // blank first line.
        binding.messageText.text = listOfNotNull(
            data.paymentBundle.station.name, getString(R.string.confirm_pump_number, data.paymentBundle.pump.pumpNumber)
        ).joinToString("\n")
        binding.retryButton.setOnClickListener {
            findNavController().navigate(UnableToReservePumpFragmentDirections.ActionUnableToReservePumpToPumpSelectionFromQr())
        }
    }
}

private fun bindUnableToReservePump(view: View) = FragmentUnableToReservePumpBinding(
    view as ScrollView,
    view.findViewById(R.id.retryButton),
    view.findViewById(R.id.contentLayout),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.reasonText),
    view.findViewById(R.id.firstImage),
    view.findViewById(R.id.secondImage),
    view.findViewById(R.id.hintText),
    view.findViewById(R.id.footerText),
)
