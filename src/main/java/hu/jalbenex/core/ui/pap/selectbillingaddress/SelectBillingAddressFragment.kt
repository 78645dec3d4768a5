/*
 * Hands the arguments to the view model, whose show keeps only the first set it gets, so a
 * selection made on screen survives view recreation. The list draws the view model's own address
 * objects, and the button sends the selected one's id back. The id is set on the previous back
 * stack entry before navigateUp.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectBillingAddressBinding
import hu.jalbenex.core.domain.delegate.pap.selectbillingaddress.selectableBillingAddressDelegate
import hu.jalbenex.core.util.Listable

/**
 * Choose the billing address of this payment among the customer's; the choice goes back to the
 * screen that opened this one as [KEY_SELECTED_BILLING_ADDRESS] (the address id).
 */
@AndroidEntryPoint
class SelectBillingAddressFragment :
    Hilt_SelectBillingAddressFragment<SelectBillingAddressViewModel.Ready, FragmentSelectBillingAddressBinding>(
        ::bindSelectBillingAddress
    ) {

    override val viewModel: SelectBillingAddressViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_select_billing_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Without a "data" argument nothing is shown, and the empty text appears.
        BundleCompat.getParcelable(requireArguments(), "data", SelectBillingAddressData::class.java)?.let(viewModel::show)
        binding.addressList.layoutManager = LinearLayoutManager(requireContext())
        binding.addressList.adapter = ListDelegationAdapter<List<Listable>>(selectableBillingAddressDelegate())
            .apply { items = viewModel.billingAddresses }
        binding.emptyText.visibility = if (viewModel.billingAddresses.isEmpty()) View.VISIBLE else View.GONE
        binding.button.setOnClickListener {
            // With no address marked selected, the tap does nothing.
            val chosen = viewModel.selectedBillingAddress() ?: return@setOnClickListener
            // Set while this screen is still on top, so previousBackStackEntry is still the
            // opener.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_SELECTED_BILLING_ADDRESS, chosen.id)
            findNavController().navigateUp()
        }
    }

    /**
     * The only state is Ready, so nothing is redrawn.
     */
    override fun render(state: SelectBillingAddressViewModel.Ready) = Unit

    companion object {
        const val KEY_SELECTED_BILLING_ADDRESS = "selectedBillingAddress"
    }
}

private fun bindSelectBillingAddress(view: View) = FragmentSelectBillingAddressBinding(
    view as FrameLayout,
    view.findViewById(R.id.addressList),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.emptyText),
    view.findViewById(R.id.button),
    view.findViewById(R.id.errorToast),
)
