package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentConfirmPumpDialogBinding
import hu.jalbenex.core.domain.model.pap.PaymentBundle

/**
 * Asks whether the scanned pump is the customer's: the station and the pump number. The answer goes
 * back to the scanner as [KEY_CONFIRMED_PUMP] in its saved state: the payment bundle, or null to
 * scan again.
 */
@AndroidEntryPoint
class ConfirmPumpDialogFragment : Hilt_ConfirmPumpDialogFragment<FragmentConfirmPumpDialogBinding>(::bindConfirmPump) {

    private val paymentBundle: PaymentBundle
        get() = BundleCompat.getParcelable(requireArguments(), "paymentBundle", PaymentBundle::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_pump_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.stationText.text = listOfNotNull(paymentBundle.station.name, paymentBundle.station.address).joinToString("\n")
        binding.pumpText.text = getString(R.string.confirm_pump_number, paymentBundle.pump.pumpNumber)
        binding.confirmButton.setOnClickListener { answer(paymentBundle) }
        binding.rescanButton.setOnClickListener { answer(null) }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // Only the scanner takes the cancel (null restarts its camera); home reads null as "scan again".
        findNavController().previousBackStackEntry?.takeIf { it.destination.id == R.id.scanPumpQrCodeFragment }
            ?.savedStateHandle?.set(KEY_CONFIRMED_PUMP, null)
    }

    private fun answer(confirmed: PaymentBundle?) {
        // The dialog closes first: the scanner, started beneath it, goes on from its own destination.
        val scanner = findNavController().previousBackStackEntry
        findNavController().navigateUp()
        scanner?.savedStateHandle?.set(KEY_CONFIRMED_PUMP, confirmed)
    }

    companion object {
        const val KEY_CONFIRMED_PUMP = "confirmedPump"
    }
}

private fun bindConfirmPump(view: View) = FragmentConfirmPumpDialogBinding(
    view as LinearLayout,
    view.findViewById(R.id.stationText),
    view.findViewById(R.id.pumpText),
    view.findViewById(R.id.confirmButton),
    view.findViewById(R.id.rescanButton),
)
