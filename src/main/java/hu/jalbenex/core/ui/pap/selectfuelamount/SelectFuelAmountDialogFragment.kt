/*
 * SelectFuelAmountHandler wraps the view, the view model and the payment bundle. Render and most
 * events pass through to it, while amount details and GoBack are handled here. On confirm the
 * typed text is parsed and validated. The dialog then closes and the amount, converted by
 * PaymentUtils.toMinorUnits, is set on the options screen's saved state.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectFuelAmountDialogBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.util.PaymentUtils

/**
 * Picks the amount of a prepaid fuelling: one of the offered amounts or one typed in, within the
 * backend's limits. The amount (minor units) goes back to the options screen as
 * [KEY_SELECTED_AMOUNT] in its saved state.
 */
@AndroidEntryPoint
class SelectFuelAmountDialogFragment :
    Hilt_SelectFuelAmountDialogFragment<SelectFuelAmountViewState, FragmentSelectFuelAmountDialogBinding>(
        ::bindSelectFuelAmountDialog
    ) {

    override val viewModel: SelectFuelAmountViewModel by viewModels()

    /**
     * Null before onViewCreated and replaced on each new view; render and events arriving while it
     * is null are dropped.
     */
    private var handler: SelectFuelAmountHandler? = null

    override fun getLayoutRes(): Int = R.layout.fragment_select_fuel_amount_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentBundle = SelectFuelAmountDialogFragmentArgs.fromBundle(requireArguments()).paymentBundle
        handler = SelectFuelAmountHandler(view, viewModel, paymentBundle).apply {
            setupListeners {
                // toFloatOrNull yields null for empty or non-numeric text and only accepts a dot
                // as the decimal sign ("12,5" gives null), so nothing happens then.
                val typed = view.findViewById<android.widget.EditText>(R.id.amountEditText).text.toString().toFloatOrNull()
                if (typed != null && validateAmount(typed)) {
                    // The dialog closes first: the options screen goes on from its own destination.
                    val options = findNavController().previousBackStackEntry
                    findNavController().navigateUp()
                    options?.savedStateHandle?.set(KEY_SELECTED_AMOUNT, PaymentUtils.toMinorUnits(typed))
                }
            }
        }
    }

    override fun render(state: SelectFuelAmountViewState) {
        handler?.render(state)
    }

    /**
     * Unhandled events go to the handler, not to the base onEvent.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            is SelectFuelAmountViewModel.FuelingAmountOptionDetail -> handler?.showAmount(event.fuelingAmount)
            is SelectFuelAmountViewModel.GoBack -> findNavController().navigateUp()
            else -> handler?.handleEvent(event)
        }
    }

    companion object {
        const val KEY_SELECTED_AMOUNT = "selectedAmount"
    }
}

/**
 * Arguments follow the generated binding constructor's order; the root must be a ConstraintLayout.
 */
private fun bindSelectFuelAmountDialog(view: View) = FragmentSelectFuelAmountDialogBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.iconImage),
)
