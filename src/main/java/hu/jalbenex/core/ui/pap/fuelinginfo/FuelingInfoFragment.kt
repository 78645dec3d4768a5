package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.databinding.FragmentFuelingInfoBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.summary.SummaryData

/**
 * Follows the fuelling at the pump: polls the fuel transaction's state (every 2 s) and shows it;
 * once the prepaid fuelling is completed, the receipt follows; a post-paid one goes on to its payment.
 * A transaction the pump dropped ends here: before fuelling (the reservation lapsed) the pump is
 * taken as not reserved, while fuelling as no longer answering.
 */
@AndroidEntryPoint
class FuelingInfoFragment :
    Hilt_FuelingInfoFragment<FuelingInfoViewState, FragmentFuelingInfoBinding>(::bindFuelingInfo) {

    override val viewModel: FuelingInfoViewModel by viewModels()

    private val fuelingInfoData: FuelingInfoData
        get() = FuelingInfoFragmentArgs.fromBundle(requireArguments()).fuelingInfoData

    private var completed = false

    /** The last state the pump reported; once fuelling has started it can't be quit. */
    private var lastState: FuelTransactionState? = null

    override fun getLayoutRes(): Int = R.layout.fragment_fueling_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = fuelingInfoData.paymentBundle
        binding?.stationText?.text = listOfNotNull(
            bundle.station.name, getString(R.string.confirm_pump_number, bundle.pump.pumpNumber)
        ).joinToString("\n")
        // Quitting releases the pump while the fuelling has not started; after that it can't be quit.
        binding?.toolbar?.getLeftIcon()?.setOnClickListener {
            if (lastState != null && lastState != FuelTransactionState.PUMP_RESERVED && lastState != FuelTransactionState.READY_TO_FUEL) {
                findNavController().navigate(R.id.cantQuitFuelingDialogFragment)
                return@setOnClickListener
            }
            findNavController().navigate(
                FuelingInfoFragmentDirections.ActionFuelingInfoToQuitFuelingDialog(
                    QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT, fuelingInfoData.fuelTransactionId)
                )
            )
        }
        // Help: the station's staff while it is open, else the customer line (as
        // MultiActionClickListener picks the assistance screen).
        binding?.toolbar?.setRightIcon(R.drawable.ic_help) {
            findNavController().navigate(
                FuelingInfoFragmentDirections.ActionFuelingInfoToFuelingInfoAssistanceDialog(
                    if (bundle.station.isOpen) FuelingInfoAssistanceScreenConfig.IN_OPENING_HOURS
                    else FuelingInfoAssistanceScreenConfig.AFTER_OPENING_HOURS
                )
            )
        }
        if (viewModel.currentState() is Init) {
            viewModel.updateFuelingInfo(fuelingInfoData.fuelTransactionId, null)
        }
    }

    override fun render(state: FuelingInfoViewState) {
        if (state !is InFuelTransactionState) return
        binding?.stateText?.text = resources.getStringArray(R.array.fuel_transaction_states)[state.fuelTransactionState.ordinal]
        if (completed) return
        val id = fuelingInfoData.fuelTransactionId
        val started = lastState == FuelTransactionState.FUELING || lastState == FuelTransactionState.FUELING_FINISHED
        if (state.fuelTransactionState != FuelTransactionState.CANCELLED) lastState = state.fuelTransactionState
        // A sheet open over this screen (help, quitting) is the current destination: the fuelling goes on once it closes.
        when (state.fuelTransactionState) {
            FuelTransactionState.COMPLETED -> FuelingInfoFragmentDirections.ActionFuelingInfoToSummary(SummaryData(id))
            // Post-paid: the pump has finished and the fuelling waits for its payment.
            FuelTransactionState.WAITING_FOR_PAYMENT -> FuelingInfoFragmentDirections.ActionFuelingInfoToPostPaymentFuelingOverview(
                PostPaymentFuelingOverviewData(id, fuelingInfoData.paymentBundle)
            )
            FuelTransactionState.CANCELLED -> if (started) {
                FuelingInfoFragmentDirections.ActionFuelingInfoToFuelingInfoTimeout(FuelingInfoTimeOutData(fuelingInfoData.paymentBundle))
            } else {
                FuelingInfoFragmentDirections.ActionFuelingInfoTimeoutToUnableToReservePump(UnableToReservePumpData(fuelingInfoData.paymentBundle))
            }
            else -> null
        }?.takeIf { findNavController().currentDestination?.id == R.id.fuelingInfoFragment }?.let {
            completed = true
            findNavController().navigate(it)
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is FuelingInfoViewModel.MakeNextRequest ->
                if (!completed) viewModel.updateFuelingInfo(fuelingInfoData.fuelTransactionId, null)
            else -> super.onEvent(event)
        }
    }
}

private fun bindFuelingInfo(view: View) = FragmentFuelingInfoBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.toolbar),
    view.findViewById(R.id.stationText),
    view.findViewById(R.id.stateText),
)
