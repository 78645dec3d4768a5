/*
 * Shows the prepaid amount screen. The payment bundle from the arguments goes into a
 * SelectFuelAmountHandler built over the view and the view model, and the handler then receives
 * every rendered state and each event this fragment does not handle itself. The confirm callback
 * passed to setupListeners parses and checks the typed amount. It then sends a copy of the bundle,
 * carrying that amount, on to the fuelling overview. The toolbar's left icon opens the quit dialog
 * in its before-payment form.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectFuelAmountBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.util.PaymentUtils

/**
 * The prepaid amount as a full screen (the dashboard's way in): one of the offered amounts or one
 * typed in, within the backend's limits (SelectFuelAmountHandler, as the amount dialog); confirmed,
 * the order overview follows.
 */
@AndroidEntryPoint
class SelectFuelAmountFragment :
    Hilt_SelectFuelAmountFragment<SelectFuelAmountViewState, FragmentSelectFuelAmountBinding>(::bindSelectFuelAmount) {

    override val viewModel: SelectFuelAmountViewModel by viewModels()

    /**
     * Null until onViewCreated builds it, so any render or onEvent call that arrives earlier is
     * dropped by the safe calls.
     */
    private var handler: SelectFuelAmountHandler? = null

    override fun getLayoutRes(): Int = R.layout.fragment_select_fuel_amount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments.
        val paymentBundle = SelectFuelAmountFragmentArgs.fromBundle(requireArguments()).paymentBundle
        // If the binding, toolbar or icon is null, no back listener is set and the tap does
        // nothing.
        binding?.toolbar?.getLeftIcon()?.setOnClickListener {
            findNavController().navigate(
                SelectFuelAmountFragmentDirections.ActionSelectFuelAmountToQuitFuelingDialog(
                    QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT)
                )
            )
        }
        handler = SelectFuelAmountHandler(view, viewModel, paymentBundle).apply {
            setupListeners {
                // Read from the view, not the binding. For example, "12.5" gives 12.5f, while
                // empty text or "12,5" gives null, so the tap does nothing.
                val typed = view.findViewById<EditText>(R.id.amountEditText).text.toString().toFloatOrNull()
                // A failed check ends the tap here without navigating.
                if (typed != null && validateAmount(typed)) {
                    findNavController().navigate(
                        SelectFuelAmountFragmentDirections.ActionSelectFuelAmountToFuelingOverview(
                            paymentBundle.copy(selectedAmount = PaymentUtils.toMinorUnits(typed))
                        )
                    )
                }
            }
        }
    }

    override fun render(state: SelectFuelAmountViewState) {
        handler?.render(state)
    }

    override fun onEvent(event: UIEvent) {
        // Only these two events are handled here; every other one goes to the handler.
        when (event) {
            is SelectFuelAmountViewModel.FuelingAmountOptionDetail -> handler?.showAmount(event.fuelingAmount)
            is SelectFuelAmountViewModel.GoBack -> findNavController().navigateUp()
            else -> handler?.handleEvent(event)
        }
    }
}

/**
 * The binding is built by hand from the view; the root must be a ConstraintLayout or the cast
 * throws.
 */
private fun bindSelectFuelAmount(view: View) = FragmentSelectFuelAmountBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.amountEditText),
    view.findViewById(R.id.labelText),
    view.findViewById(R.id.valueText),
    view.findViewById(R.id.toolbar),
)
