package hu.jalbenex.core.ui.profile.cynonor.billing

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction

/**
 * The billing address form opened from the profile's payment details: a new address (ADD) is
 * posted, a saved one (EDIT) is put; once saved the screen goes back to the payment details.
 */
class CreateOrEditBillingAddressFragment : BillingAddressFragment<EditBillingAddressViewState>() {

    // The view model comes from the activity's (Hilt's) factory.
    override val viewModel: CreateOrEditBillingAddressViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    override val vm: BillingAddressViewModel<EditBillingAddressViewState> get() = viewModel

    private val args by lazy { CreateOrEditBillingAddressFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form's first view only: its state stays Init until a save, and a recreated form keeps what was typed.
        if (viewModel.currentState() is Init && savedInstanceState == null) {
            args.billingAddressData?.let {
                viewModel.billingAddress = it
                // A company's address also fills the company form, which reads the draft or the saved copy.
                if (it.isBusinessBillingAddress == true) {
                    viewModel.billingAddressDraft = it
                    viewModel.savedBillingAddress = it
                    // The personal form (the type switched) holds the address without its company, as the form keeps it.
                    viewModel.billingAddress = it.copy(legalEntityName = null, taxNumber = null, isBusinessBillingAddress = false)
                        .apply { email = it.email; fullName = it.fullName }
                    binding!!.primaryRadioButton.isChecked = true
                }
            }
            viewModel.getBillingCountries()
        }
        invalidateViewState(false)
        binding!!.saveButton.setOnClickListener {
            if (validateForm()) {
                val address = readForm(args.billingAddressData?.id)
                    .apply { fullName = args.billingAddressData?.fullName }
                when (args.action) {
                    BillingAddressAction.ADD -> viewModel.postBillingAddress(address)
                    BillingAddressAction.EDIT -> viewModel.putBillingAddress(address)
                }
            }
        }
    }

    /** The company lookup by the typed tax number, for the chosen country. */
    override fun onAddressReady() {
        val binding = binding ?: return
        vm.getCompanyInformation(vm.selectedCountry.code, "${binding.taxNumberInput.text}", "${binding.emailInput.text}")
    }

    override fun render(state: EditBillingAddressViewState) {
        val binding = binding ?: return
        binding.loadingScreen.root.isVisible = state is Loading
        if (state is BillingAddressSaved) findNavController().popBackStack()
    }

    override fun onEvent(event: UIEvent) {
        val toast = binding?.toast ?: return
        when (event) {
            is BillingAddressViewModel.BillingCountriesReady -> {
                // A saved address shows its own country once the list has it.
                viewModel.countries.find { it.code == viewModel.billingAddress.countryCode }?.let { viewModel.selectedCountry = it }
                invalidateViewState(false)
            }
            BillingAddressViewModel.CompanyInformationReady -> invalidateViewState(false)
            BillingAddressViewModel.CountryLoadingError -> toast.show(R.string.billing_countries_error, null, null)
            BillingAddressViewModel.CompanyInformationLoadingError -> toast.show(R.string.billing_company_error, null, null)
            BillingAddressViewModel.RestrictedCompanyError -> toast.show(R.string.billing_company_restricted, null, null)
            CreateOrEditBillingAddressViewModel.NetworkError -> {
                // The save failed: the form shows again for another try.
                binding!!.loadingScreen.root.isVisible = false
                toast.show(R.string.error_general, null, null)
            }
            else -> super.onEvent(event)
        }
    }
}
