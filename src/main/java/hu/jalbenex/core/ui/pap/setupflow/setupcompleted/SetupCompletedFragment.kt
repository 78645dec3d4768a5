package hu.jalbenex.core.ui.pap.setupflow.setupcompleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.dashboard.actions.PumpQrExtras
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSetupCompletedBinding
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.dashboard.DashboardFragmentDirections
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodePresenter
import hu.jalbenex.core.util.PaymentUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Last step of the payment setup: the card and the PIN are ready; back to where the flow began. A pump scanned on
 * home (PumpQrScanHandler's KEY_PUMP_QR, handed on by each step) is looked up and confirmed there
 * (ActionDashboardToConfirmPumpDialog).
 */
@AndroidEntryPoint
class SetupCompletedFragment : Hilt_SetupCompletedFragment<FragmentSetupCompletedBinding>(::bindSetupCompleted) {

    @Inject
    lateinit var scanPumpQrCodePresenter: ScanPumpQrCodePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_setup_completed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            val navController = findNavController()
            val pumpQr = arguments?.let(PumpQrExtras::getPumpQrData) as PaymentUtils.QRData?
            if (pumpQr == null) {
                navController.popBackStack(navController.graph.startDestinationId, false)
                return@setOnClickListener
            }
            viewLifecycleOwner.lifecycleScope.launch {
                val message = confirmScannedPump(scanPumpQrCodePresenter, navController, pumpQr) ?: return@launch
                // The pump can't be had: the message says so (as the scanner's would) and the button goes home.
                requireArguments().remove("KEY_PUMP_QR")
                binding?.messageText?.setText(message)
            }
        }
    }
}

/**
 * Looks the scanned pump [pumpQr] up and opens its confirmation over home (ActionDashboardToConfirmPumpDialog); when
 * the station lacks it or it can't be looked up, returns the message saying so.
 */
suspend fun confirmScannedPump(presenter: ScanPumpQrCodePresenter, navController: NavController, pumpQr: PaymentUtils.QRData): Int? {
    val result = presenter.getPumpList(pumpQr.networkId, pumpQr.pumpId)
    val pumps = (result as? NetworkInteractorResult.Success)?.data
    val pump = pumps?.fuelPumps?.firstOrNull()
        ?: return if (pumps != null || (result as? NetworkInteractorResult.HttpError)?.code == 404) R.string.camera_scan_error_no_pump
        else R.string.failure
    navController.popBackStack(navController.graph.startDestinationId, false)
    navController.navigate(
        DashboardFragmentDirections.ActionDashboardToConfirmPumpDialog(PaymentBundle(pump, pumps.pumpStation, pumpQr.networkId))
    )
    return null
}

private fun bindSetupCompleted(view: View) = FragmentSetupCompletedBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.footerText),
    view.findViewById(R.id.toolbar),
)
