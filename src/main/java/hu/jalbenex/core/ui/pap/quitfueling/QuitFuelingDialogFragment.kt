/*
 * Reads its QuitFuelingDialogData from the arguments on each access. The confirm button deletes
 * the transaction only when one is given, then empties the back stack down to the graph's start.
 * The dialog draws no state, so render does nothing.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentQuitFuelingDialogBinding
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * Asks whether to quit the pay-at-the-pump flow; quitting releases a reserved pump (deletes the
 * transaction) and goes back to where the flow started.
 */
@OptIn(DelicateCoroutinesApi::class)
@AndroidEntryPoint
class QuitFuelingDialogFragment :
    Hilt_QuitFuelingDialogFragment<QuitFuelingViewState, FragmentQuitFuelingDialogBinding>(::bindQuitFueling) {

    override val viewModel: QuitFuelingViewModel by viewModels()

    /**
     * Parcelable under the key "data"; the !! throws if it is missing.
     */
    private val data: QuitFuelingDialogData
        get() = BundleCompat.getParcelable(requireArguments(), "data", QuitFuelingDialogData::class.java)!!

    override fun getLayoutRes(): Int = R.layout.fragment_quit_fueling_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener {
            // The QR scanner opens this dialog with only BEFORE_PAYMENT, so its transactionId is
            // null and nothing is deleted.
            data.transactionId?.let(viewModel::deleteTransaction)
            // Inclusive false keeps the start destination and removes everything above it, this
            // dialog included.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
    }

    override fun render(state: QuitFuelingViewState) = Unit
}

private fun bindQuitFueling(view: View) = FragmentQuitFuelingDialogBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById<ImageView>(R.id.iconImage),
    view.findViewById(R.id.confirmButton),
    view.findViewById(R.id.bodyText),
    view.findViewById(R.id.footerText),
)
