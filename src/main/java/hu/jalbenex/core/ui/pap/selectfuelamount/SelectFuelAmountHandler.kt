/*
 * Binds the fuel amount screen's views to its view model. render turns view states into the
 * loading indicator, the amount list and a prefilled amount, while handleEvent reacts to one-shot
 * events such as limit errors, load failure and refreshed favourites. setupListeners attaches the
 * layout manager, the back and confirm taps, and a watcher that enables confirm only while the
 * field has text. validateAmount checks a typed amount against the limits cached in the view
 * model; on failure it sends an event, which handleEvent turns into a toast and an error state.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.pap.selectfuelamount.fuelAmountDelegate
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmount
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import hu.jalbenex.core.ui.common.layoutmanager.SafeStaggeredGridLayoutManager
import hu.jalbenex.core.util.PaymentUtils
import kotlin.math.round

@Suppress("NestedLambdaShadowedImplicitParameter")
class SelectFuelAmountHandler(
    view: View,
    private val viewModel: SelectFuelAmountViewModel,
    private val paymentBundle: PaymentBundle
) {

    /**
     * Views are looked up once at construction, so the handler must be built from the already
     * inflated layout.
     */
    private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    private val loadingView = view.findViewById<View>(R.id.loadingView)
    private val backButton = view.findViewById<View>(R.id.backButton)
    private val amountEditText = view.findViewById<CoreEditText>(R.id.amountEditText)
    private val toast = view.findViewById<CoreToast>(R.id.toast)
    private val confirmButton = view.findViewById<View>(R.id.amountConfirmButton)

    fun setupListeners(onConfirmClickListener: (() -> Unit)?) {
        recyclerView.layoutManager = SafeStaggeredGridLayoutManager()

        InstrumentationCallbacks.q(backButton) { viewModel.goBack() }

        // prevent confirmation when field is empty
        amountEditText.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables confirm; any character, even one that is not a
                // number, enables it.
                confirmButton?.isEnabled = !(s.isNullOrEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })

        // With no confirm button or a null listener, taps do nothing.
        confirmButton?.let { InstrumentationCallbacks.q(it) { onConfirmClickListener?.invoke() } }
    }

    /**
     * The amount is held in minor units and shown in major units. 1500 passes the whole-number
     * check and shows "15" by integer division, while 1550 fails it (round gives 16, not 15.5) and
     * shows "15.5".
     */
    fun showAmount(amount: FuelingAmount) {
        amountEditText.setText(
            if (round(amount.amount / 100f) == amount.amount / 100f) {
                (amount.amount / 100).toString()
            } else {
                (amount.amount / 100f).toString()
            }
        )
    }

    fun handleEvent(event: UIEvent) {
        when (event) {
            is SelectFuelAmountViewModel.ValidationErrorMinimum -> {
                toast.show(R.string.txt_select_fuel_amount_validation_warning_minimum, null, null)
                amountEditText.setCoreErrorState(true)
            }
            is SelectFuelAmountViewModel.ValidationErrorMaximum -> {
                toast.show(R.string.txt_select_fuel_amount_validation_warning_maximum, null, null)
                amountEditText.setCoreErrorState(true)
            }
            // The amounts could not be loaded: the screen says so, and no longer shows them loading.
            SelectFuelAmountViewModel.LoadError -> {
                loadingView.visibility = View.GONE
                toast.show(R.string.failure, null, null)
            }
            is SelectFuelAmountViewModel.UpdatedFavouritesReady -> {
                // A new adapter is built each time, as in render, so the whole list is replaced;
                // tapping an item opens that amount's option detail.
                val adapter = ListDelegationAdapter(
                    fuelAmountDelegate(
                        onItemClicked = { fuelingAmount: FuelingAmount ->
                            viewModel.navigateToFuelingAmountOptionDetail(fuelingAmount)
                        }
                    )
                )

                adapter.items = event.fuelingAmountData.fuelingAmounts

                recyclerView.adapter = adapter
            }

        }
    }

    fun render(viewState: SelectFuelAmountViewState) {
        when (viewState) {
            // Rendering Init starts the fetch itself, so no separate load call is needed.
            Init -> viewModel.getFuelingAmountList()
            Loading -> loadingView.visibility = View.VISIBLE
            is FuelingAmountDataReady -> {
                // Hides loading, replaces the list and prefills any amount already chosen in the
                // payment bundle.
                loadingView.visibility = View.GONE

                val adapter = ListDelegationAdapter(
                    fuelAmountDelegate(
                        onItemClicked = { fuelingAmount: FuelingAmount ->
                            viewModel.navigateToFuelingAmountOptionDetail(fuelingAmount)
                        }
                    )
                )

                adapter.items = viewState.fuelingAmountData.fuelingAmounts

                recyclerView.adapter = adapter

                // selectedAmount goes through the same minor-to-major conversion; with no earlier
                // choice the field is left untouched.
                paymentBundle.selectedAmount?.let {
                    showAmount(FuelingAmount(it.toLong()))
                }
            }
        }
    }

    fun validateAmount(newValueFactor: Float): Boolean {
        // An earlier limit error is cleared first, so a passing value leaves the field unmarked.
        amountEditText.resetErrorState()

        // null check
        if (viewModel.fuelingAmountDataCache == null) { return false }

        val newValue = PaymentUtils.toMinorUnits(newValueFactor)

        // The minimum is checked before the maximum, and both bounds are inclusive: a value equal
        // to either limit passes.
        if (newValue < viewModel.fuelingAmountDataCache!!.minimumAmount) {
            viewModel.sendEvent(SelectFuelAmountViewModel.ValidationErrorMinimum)
            return false
        }

        if (newValue > viewModel.fuelingAmountDataCache!!.maximumAmount) {
            viewModel.sendEvent(SelectFuelAmountViewModel.ValidationErrorMaximum)
            return false
        }

        return true
    }

}
