/*
 * Reuses the shared billing address form and drives it through
 * CreateOrEditBillingAddressViewModel, built by the activity's factory. On the first view it seeds
 * the address with the kept customer's e-mail and loads the billing countries. The events that
 * follow re-render the form. Saving validates the form, adds the customer's full name and posts
 * it. The BillingAddressSaved state then navigates to the PIN step and drops this step from the
 * back stack. onAddressReady requests company information with the selected country and the typed
 * tax number and e-mail.
 */
package hu.jalbenex.core.ui.pap.addyourbillingaddress

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinData
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.profile.cynonor.billing.BillingAddressFragment
import hu.jalbenex.core.ui.profile.cynonor.billing.BillingAddressSaved
import hu.jalbenex.core.ui.profile.cynonor.billing.BillingAddressViewModel
import hu.jalbenex.core.ui.profile.cynonor.billing.CreateOrEditBillingAddressViewModel
import hu.jalbenex.core.ui.profile.cynonor.billing.EditBillingAddressViewState
import hu.jalbenex.core.ui.profile.cynonor.billing.Init
import hu.jalbenex.core.ui.profile.cynonor.billing.Loading

/**
 * Setup flow: the billing address step, for a customer who has none yet. The new address is posted;
 * then the flow goes on to the PIN.
 */
class AddYourBillingAddressFragment : BillingAddressFragment<EditBillingAddressViewState>() {

    // The view model comes from the activity's (Hilt's) factory.
    override val viewModel: CreateOrEditBillingAddressViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Exposes the same view model under the base class's type, so the shared form code and this
     * step act on one instance.
     */
    override val vm: BillingAddressViewModel<EditBillingAddressViewState> get() = viewModel

    // A first billing address starts with the kept customer's name and e-mail, as the profile's form gets them.
    private val personalInformation by lazy {
        // Needs the fragment attached on first access. It is computed once and reused by the
        // e-mail seed and by the save.
        BillingAddressResponse().updatePersonalInformation((requireContext().applicationContext as CoreApplication).persistentDataSource.customer, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step's first view only: its state stays Init until a save, and a recreated form keeps what was typed.
        if (viewModel.currentState() is Init && savedInstanceState == null) {
            // Only the e-mail is seeded here. The full name is added when the form is saved.
            viewModel.billingAddress = BillingAddressData().apply { email = personalInformation.email }
            viewModel.getBillingCountries()
        }
        // Runs on every view creation, so a recreated view is refilled from the view model's
        // state.
        invalidateViewState(false)
        binding!!.saveButton.setOnClickListener {
            // Nothing is posted when validation fails. readForm(null) gives the typed address, and
            // its fullName is then replaced with the customer's.
            if (validateForm()) viewModel.postBillingAddress(readForm(null).apply { fullName = personalInformation.fullName })
        }
    }

    override fun onAddressReady() {
        val binding = binding ?: return
        // Sends what is currently typed in the tax number and e-mail fields, together with the
        // selected country's code.
        vm.getCompanyInformation(vm.selectedCountry.code, "${binding.taxNumberInput.text}", "${binding.emailInput.text}")
    }

    override fun render(state: EditBillingAddressViewState) {
        val binding = binding ?: return
        // The loading overlay shows only in Loading; every other state hides it.
        binding.loadingScreen.root.isVisible = state is Loading
        if (state is BillingAddressSaved) {
            // setPopUpTo with inclusive true removes this step, so going back from the PIN step
            // skips the form.
            findNavController().navigate(
                R.id.preSetupPinFragment,
                Bundle(arguments ?: Bundle()).apply {
                    // A missing typeOfPayment defaults to Fueling.
                    putParcelable("data", PreSetupPinData(arguments?.getParcelable<TypeOfPayment>("typeOfPayment") ?: TypeOfPayment.Fueling))
                    // A missing starting point defaults to DASHBOARD.
                    putSerializable(
                        "setupFlowStartingPoint",
                        arguments?.getSerializable("setupFlowStartingPoint") ?: SetupFlowStartingPoint.DASHBOARD
                    )
                },
                NavOptions.Builder().setPopUpTo(R.id.addYourBillingAddressFragment, true).build()
            )
        }
    }

    override fun onEvent(event: UIEvent) {
        // Without a binding no event is handled at all, including the ones otherwise passed to
        // super.onEvent.
        val toast = binding?.toast ?: return
        when (event) {
            is BillingAddressViewModel.BillingCountriesReady -> invalidateViewState(false)
            BillingAddressViewModel.CompanyInformationReady -> invalidateViewState(false)
            // Load failures only show a toast; the form stays as it is.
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
