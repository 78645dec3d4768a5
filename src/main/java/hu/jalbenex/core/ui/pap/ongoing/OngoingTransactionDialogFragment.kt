/*
 * Shows the open-fuelling dialog. The Parcelable under "data" gives the fuel transaction's id,
 * state and payment bundle. The second text lists the station name and the pump number, and the
 * button navigates either to the post-payment overview or to the fuelling info screen with the
 * same id and bundle.
 */
package hu.jalbenex.core.ui.pap.ongoing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.databinding.FragmentOngoingTransactionDialogBinding
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData

/**
 * A fuelling of the customer's is still open: the button resumes it, at its payment when the pump
 * has finished a post-paid one, else at the pump's progress.
 */
@AndroidEntryPoint
class OngoingTransactionDialogFragment :
    Hilt_OngoingTransactionDialogFragment<FragmentOngoingTransactionDialogBinding>(::bindOngoingTransaction) {

    /**
     * The !! throws when "data" is missing; the value is read again on every access, including
     * inside the click listener.
     */
    private val data: OngoingTransactionDialogData
        get() = BundleCompat.getParcelable(requireArguments(), "data", OngoingTransactionDialogData::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ongoing_transaction_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // listOfNotNull leaves out a null station name, so the pump line then stands alone.
        binding.remoteTextSecond.text = listOfNotNull(
            data.paymentBundle.station.name, getString(R.string.confirm_pump_number, data.paymentBundle.pump.pumpNumber)
        ).joinToString("\n")
        binding.button.setOnClickListener {
            // Only WAITING_FOR_PAYMENT leads to the overview. Any other state, for example FUELING
            // or PUMP_RESERVED, opens the fuelling info screen, which starts polling the
            // transaction afresh from its Init state.
            findNavController().navigate(
                if (data.fuelTransactionState == FuelTransactionState.WAITING_FOR_PAYMENT) {
                    OngoingTransactionDialogFragmentDirections.ActionOngoingTransactionDialogToPostPaymentFuelingOverview(
                        PostPaymentFuelingOverviewData(data.fuelTransactionId, data.paymentBundle)
                    )
                } else {
                    // FuelingInfoData carries the id and bundle but not the state; the fuelling
                    // screen learns the state from its own polling.
                    OngoingTransactionDialogFragmentDirections.ActionOngoingTransactionDialogToFuelingInfo(
                        FuelingInfoData(data.fuelTransactionId, data.paymentBundle)
                    )
                }
            )
        }
    }
}

private fun bindOngoingTransaction(view: View) = FragmentOngoingTransactionDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.imageView),
    view.findViewById(R.id.button),
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.remoteTextSecond),
)
