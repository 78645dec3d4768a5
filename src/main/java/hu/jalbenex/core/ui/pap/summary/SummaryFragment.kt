/*
 * Shows the receipt of one finished fuelling. The fragment takes a SummaryData from its "data"
 * argument and, only while the view model is still in Init, asks SummaryViewModel to load the
 * summary for its transaction id. When the state becomes SummaryDataReady, render fills the text
 * fields from the transaction. A failed load comes back as the LoadError event and is shown as a
 * toast. Done pops back to the graph's start destination.
 */
package hu.jalbenex.core.ui.pap.summary

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSummaryBinding
import hu.jalbenex.core.di.base.UIEvent

/** The receipt of a fuelling: station, date, fuel, litres, unit price, total and whether it is paid. */
@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment<SummaryViewState, FragmentSummaryBinding>(::bindSummary) {

    override val viewModel: SummaryViewModel by viewModels()

    /**
     * This is read from the arguments on every access. The !! requires the fragment to be opened
     * with a SummaryData parcelable under "data"; without it, BundleCompat returns null and the
     * access throws.
     */
    private val data: SummaryData
        get() = BundleCompat.getParcelable(requireArguments(), "data", SummaryData::class.java)!!

    override fun getLayoutRes(): Int = R.layout.fragment_summary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.doneButton?.setOnClickListener {
            // With inclusive set to false, the start destination stays and everything above it is
            // removed in one step.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
        // Only Init starts a load. When the view is recreated, for example on rotation, the view
        // model keeps its later state, so the summary is not fetched again.
        if (viewModel.currentState() is Init) viewModel.getSummary(data.fuelTransactionId)
    }

    override fun render(state: SummaryViewState) {
        val binding = binding ?: return
        // Init and Loading leave the fields as the layout set them.
        if (state !is SummaryDataReady) return
        val transaction = state.transaction
        binding.nameText.text = transaction.stationName
        binding.dateText.text = transaction.date
        // The amount is divided by 100.0 before formatting, so a totalAmount of 1234 is passed to
        // summary_amount as 12.34.
        binding.amountText.text = getString(R.string.summary_amount, transaction.totalAmount / 100.0)
        binding.statusText.setText(if (transaction.paid) R.string.summary_paid else R.string.summary_not_paid)
        binding.firstValueText.text = getString(R.string.summary_litres, transaction.fuelType, transaction.litres)
        // The price per litre uses the same scale: 1539 becomes 15.39.
        binding.secondValueText.text = getString(R.string.summary_price_per_litre, transaction.pricePerLitre / 100.0)
        // The pump number reuses the pump confirmation's string.
        binding.thirdValueText.text = getString(R.string.confirm_pump_number, transaction.pumpNumber)
    }

    /**
     * LoadError carries no data and always shows the generic failure text; any other event goes to
     * the base class.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            is SummaryViewModel.LoadError -> binding?.toast?.show(R.string.failure, null, null)
            else -> super.onEvent(event)
        }
    }
}

private fun bindSummary(view: View) = FragmentSummaryBinding(
    view as FrameLayout,
    view.findViewById(R.id.headerLayout),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.doneButton),
    view.findViewById(R.id.detailsLayout),
    view.findViewById(R.id.nameText),
    view.findViewById(R.id.dateText),
    view.findViewById(R.id.amountText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.firstIcon),
    view.findViewById(R.id.firstLabelText),
    view.findViewById(R.id.firstValueText),
    view.findViewById(R.id.secondIcon),
    view.findViewById(R.id.secondLabelText),
    view.findViewById(R.id.secondValueText),
    view.findViewById(R.id.thirdLabelText),
    view.findViewById(R.id.thirdValueText),
    view.findViewById(R.id.scrollView),
    view.findViewById(R.id.footerLayout),
    view.findViewById(R.id.noteText),
    view.findViewById(R.id.termsText),
    view.findViewById(R.id.contactText),
    view.findViewById(R.id.linkText),
    view.findViewById(R.id.footerText),
)
