/*
 * Lets the customer choose how to pay for the pump, using two radio buttons that select keeps
 * mutually exclusive. Paying in advance opens the amount dialog. Its result comes back through
 * this back stack entry's SavedStateHandle and leads to the order overview. Paying after fuelling
 * asks the view model for the PIN status. onEvent turns the view model's answers into a
 * destination: starting post-payment with the default card, PIN reset, fuelling info, or unable to
 * reserve. A load error shows a toast instead. render only toggles the full-screen loading view.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectFuelAmountOptionsBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.selectfuelamount.SelectFuelAmountDialogFragment
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailData
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.coroutines.launch

/**
 * How to pay for the confirmed pump: in advance for a chosen amount (the amount dialog, then the
 * order overview) or after fuelling (with a PIN set, the pump is reserved and the fuelling starts;
 * without one, a PIN is set first). The note explains the chosen option (and from there the other).
 */
@AndroidEntryPoint
class SelectFuelAmountOptionsFragment :
    Hilt_SelectFuelAmountOptionsFragment<SelectFuelAmountOptionsViewState, FragmentSelectFuelAmountOptionsBinding>(
        ::bindSelectFuelAmountOptions
    ) {

    override val viewModel: SelectFuelAmountOptionsViewModel by viewModels()

    /**
     * Parsed again from the arguments on each access, not cached; requireArguments throws if there
     * are none.
     */
    private val paymentBundle: PaymentBundle
        get() = SelectFuelAmountOptionsFragmentArgs.fromBundle(requireArguments()).paymentBundle

    override fun getLayoutRes(): Int = R.layout.fragment_select_fuel_amount_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Nulls are dropped before joining. For example, a name with a null address gives just the
        // name, and both null gives an empty title.
        binding.titleText.text = listOfNotNull(paymentBundle.station.name, paymentBundle.station.address).joinToString("\n")
        binding.subtitleText.text = getString(R.string.confirm_pump_number, paymentBundle.pump.pumpNumber)
        // The row and its radio button both call select, so tapping either has the same effect.
        binding.firstOption.setOnClickListener { select(first = true) }
        binding.firstRadio.setOnClickListener { select(first = true) }
        binding.secondOption.setOnClickListener { select(first = false) }
        binding.secondRadio.setOnClickListener { select(first = false) }
        binding.toolbar.getLeftIcon().setOnClickListener {
            findNavController().navigate(
                SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToQuitFuelingDialog(
                    QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT)
                )
            )
        }
        binding.noteText.setOnClickListener {
            // Both texts are built on each tap. The checked option opens with the other linked,
            // and when the second radio is not checked (including when neither is), the first
            // option opens.
            val first = FuelAmountOptionDetailData(getString(R.string.fuel_amount_options_first), getString(R.string.fuel_amount_option_first_detail))
            val second = FuelAmountOptionDetailData(getString(R.string.fuel_amount_options_second), getString(R.string.fuel_amount_option_second_detail))
            findNavController().navigate(
                SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToFuelingOptionDetail(
                    if (binding.secondRadio.isChecked) second.copy(other = first) else first.copy(other = second)
                )
            )
        }
        binding.button.setOnClickListener {
            // When neither radio is checked, the button does nothing.
            if (binding.firstRadio.isChecked) {
                findNavController().navigate(
                    SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToSelectAmountDialog(paymentBundle)
                )
            } else if (binding.secondRadio.isChecked) {
                // Paying after fuelling needs a PIN to pay with at the end: checked before the pump is reserved.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.checkPinCodeSetStatus() }
            }
        }
        // Without a current back stack entry, only the amount result listener is skipped, since
        // every click listener above is already set.
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        // The key is removed as soon as it is read. When the view is created again, getLiveData
        // then starts without the old amount and does not navigate a second time.
        savedState.getLiveData<Long>(SelectFuelAmountDialogFragment.KEY_SELECTED_AMOUNT)
            .observe(viewLifecycleOwner) { amount ->
                savedState.remove<Long>(SelectFuelAmountDialogFragment.KEY_SELECTED_AMOUNT)
                // The amount arrives as a Long and replaces selectedAmount; the rest of the bundle
                // is kept.
                findNavController().navigate(
                    SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToFuelingOverview(
                        paymentBundle.copy(selectedAmount = amount)
                    )
                )
            }
    }

    override fun onEvent(event: UIEvent) {
        // Each branch yields a destination, or null when nothing should navigate. Events not
        // listed here return to the base class before navigation.
        val directions = when (event) {
            is SelectFuelAmountOptionsViewModel.OnHasPinResult -> if (event.hasPinResponse.hasPin) {
                // The customer's default card is the one that pays after fuelling.
                val card = PersistentDataSource(requireContext()).customer?.defaultPaymentCardId.orEmpty()
                // Post-payment starts in the view lifecycle's scope, and this branch returns no
                // destination, so nothing navigates on this event.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.startPostPayment(paymentBundle, card) }
                null
            } else {
                // Without a PIN, the pump is not reserved; the PIN reset screen opens instead.
                SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToPinReset(
                    PinResetData(false, TypeOfPayment.Fueling)
                )
            }
            is SelectFuelAmountOptionsViewModel.PostPaymentDataReady ->
                SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToFuelingInfo(
                    FuelingInfoData(event.postPaymentData.transactionId, paymentBundle)
                )
            is SelectFuelAmountOptionsViewModel.PumpReservationError ->
                SelectFuelAmountOptionsFragmentDirections.ActionSelectFuelAmountOptionsToUnableToReservePump(
                    UnableToReservePumpData(paymentBundle)
                )
            is SelectFuelAmountOptionsViewModel.LoadError -> {
                // A load error only shows the failure toast and leaves the screen as it is.
                binding?.toast?.show(R.string.failure, null, null)
                null
            }
            else -> return super.onEvent(event)
        }
        // Navigates only when a branch produced a destination.
        directions?.let { findNavController().navigate(it) }
    }

    /**
     * The two radio buttons are kept exclusive by hand: one is always set to the opposite of the
     * other.
     */
    private fun select(first: Boolean) {
        binding?.firstRadio?.isChecked = first
        binding?.secondRadio?.isChecked = !first
    }

    override fun render(state: SelectFuelAmountOptionsViewState) {
        // Only the Loading state shows the full-screen loading view; every other state hides it.
        binding?.loading?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }
}

/**
 * The binding is built by hand; the root must be a ConstraintLayout or the cast throws.
 */
private fun bindSelectFuelAmountOptions(view: View) = FragmentSelectFuelAmountOptionsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.subtitleText),
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loading)),
    view.findViewById(R.id.priceText),
    view.findViewById(R.id.firstOption),
    view.findViewById(R.id.firstOptionText),
    view.findViewById(R.id.secondOptionText),
    view.findViewById(R.id.secondOption),
    view.findViewById(R.id.firstRadio),
    view.findViewById(R.id.secondRadio),
    view.findViewById(R.id.button),
    view.findViewById(R.id.noteText),
    view.findViewById(R.id.amountText),
    view.findViewById(R.id.footerText),
    view.findViewById(R.id.legacyText),
    view.findViewById(R.id.optionsGroup),
    view.findViewById(R.id.toolbar),
)
