/*
 * A base screen for entering a billing address, with a radio group that switches between a
 * business form (primaryRadioButton) and a non-business form. Every switch, country pick or save
 * runs invalidateViewState, which can copy the current inputs into one of vm's address slots and
 * then refill the inputs from another slot, so the two modes keep separate contents. The country
 * is picked from an autocomplete list filtered by localized name. validateForm clears old errors,
 * marks each failing field and reports it through errorHandler. Nearly every method dereferences
 * binding!!, so they may only run while the view exists.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.databinding.FragmentAddYourBillingAddressBinding
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.extensions.remoteString
import hu.jalbenex.core.extensions.setNavigationVisible
import hu.jalbenex.core.extensions.hideLoading
import hu.jalbenex.core.extensions.addClickEffect
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.remoteStringByKey as localizedString
import ho.trackScreen

/**
 * Subclasses supply vm and onAddressReady; everything else here reads and writes the shared
 * binding and the address slots on vm.
 */
@StabilityInferred(parameters = 0)
abstract class BillingAddressFragment<VS : CoreViewState> :
    VBCoreFragment<VS, FragmentAddYourBillingAddressBinding>(FragmentAddYourBillingAddressBinding::bind) {

    override fun getLayoutRes(): Int = R.layout.fragment_add_your_billing_address

    abstract val vm: BillingAddressViewModel<VS>

    /**
     * Defaults to the selected country's flag, and subclasses may override it; when true, business
     * mode shows loadInfoButton and locks the address fields instead of opening edit mode.
     */
    open val isOptenReady: Boolean
        get() = vm.selectedCountry.isOptenReady

    // The parcel number may only be entered while no street-level address field is filled in
    private val isAddressEmpty: Boolean
        get() = binding!!.streetInput.text.isNullOrEmpty() && binding!!.houseNumberInput.text.isNullOrEmpty() &&
            binding!!.buildingInput.text.isNullOrEmpty() && binding!!.stairwayInput.text.isNullOrEmpty() &&
            binding!!.floorInput.text.isNullOrEmpty() && binding!!.doorInput.text.isNullOrEmpty()

    /**
     * Captured in onViewCreated before any validation recolours titleText, so resetErrors can
     * restore it; while still null the restore is skipped.
     */
    private var defaultTextColors: ColorStateList? = null
    /**
     * Decides whether the editable fields and the save button appear in locked business mode; a
     * radio change sets it from the checked button, fillForm can set it true, and
     * onCountrySelected and clearForm reset it.
     */
    private var autoSelectBusiness = false
    /**
     * Copied from the last address passed to fillForm and written back by readForm, so reading the
     * form keeps this flag unchanged.
     */
    private var primaryBillingAddress = false
    /**
     * Cleared by resetErrors at the start of each validation; if it holds a message when the
     * checks finish, validateForm shows that message once.
     */
    internal var pendingMessageRes: Int? = null

    /**
     * Created on first use; tapping a suggestion calls onCountrySelected.
     */
    private val autocompleteAdapter by lazy {
        AutocompleteAdapter(::onCountrySelected)
    }

    /**
     * Within this class, only resetErrors writes this flag; validateForm returns whatever value it
     * holds after the checks.
     */
    internal var valid = true
    private var firstLoad = true

    /**
     * Called with a string resource id for each failed check; several different checks pass the
     * same id.
     */
    private val errorHandler = ErrorMessageHandler(this)

    /**
     * Watches the six street-level inputs so that the parcel number (companyInput) and a street
     * address are never entered together. Example: typing "2" into floor disables companyInput and
     * blanks it. Deleting the "2" enables it again, but the cleared text does not come back.
     */
    private val parcelNumberEnabler = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            val enabled = isAddressEmpty
            with(binding!!.companyInput) { isEnabled = enabled }
            if (!enabled) binding!!.companyInput.setText("")
        }
    }

    /**
     * Takes the tapped suggestion as the selected country and closes the suggestion list. It
     * refreshes the view without validation, so the current inputs are not copied into vm.
     */
    private fun onCountrySelected(country: BillingCountriesResponse) {
        binding!!.countryInput.setAutocompleteText(remoteString(country.copyKey))
        vm.selectedCountry = country
        autocompleteAdapter.data = null
        hideLoading()
        firstLoad = false
        // Draft fields from another country are dropped only when the new country is ready and its
        // code differs. Example: the draft has countryCode "HU" and another ready country is
        // picked, so postal code through tax number become null; picking the same code keeps them.
        if (country.isOptenReady && country.code != vm.billingAddressDraft.countryCode) {
            autoSelectBusiness = false
            vm.billingAddressDraft = vm.billingAddressDraft.copy(
                postalCode = null,
                city = null,
                street = null,
                houseNumber = null,
                legalEntityName = null,
                taxNumber = null
            )
        }
        invalidateViewState(false)
    }

    /**
     * Matches each country's localized name against the search text, ignoring case. apply marks
     * highlightedPart on the country objects themselves, so the objects in vm.countries change. An
     * empty search matches every name, so the whole list is shown.
     */
    private fun findAutoCompletePredictions(searchText: String) {
        val adapter = autocompleteAdapter
        adapter.data = vm.countries
            .filter { localizedString(vm.context, it.copyKey, false).contains(searchText, true) }
            .map { it.apply { highlightedPart = searchText } }
        autocompleteAdapter.notifyDataSetChanged()
        // Null-safe because this may be called back when the view no longer exists.
        binding?.addressList?.visibility = View.VISIBLE
    }

    /**
     * With showValidation true, the inputs are copied into a vm slot before the refill overwrites
     * them; with false, only the refill and the visibility changes happen.
     */
    fun invalidateViewState(showValidation: Boolean = true) {
        val isBusiness = binding!!.primaryRadioButton.isChecked
        binding!!.legalEntityNameInput.visibility = if (isBusiness) View.VISIBLE else View.GONE
        binding!!.taxNumberInput.visibility = if (isBusiness) View.VISIBLE else View.GONE
        binding!!.titleText.visibility = if (isBusiness) View.VISIBLE else View.GONE

        if (binding!!.primaryRadioButton.isChecked) {
            if (showValidation) {
                // In business mode the inputs are saved into billingAddress as a non-business
                // address. The copy has to happen before fillForm below overwrites the inputs.
                vm.billingAddress =
                    readForm(null).copy(
                            legalEntityName = null,
                            taxNumber = null,
                            isBusinessBillingAddress = false
                        ).apply { email = binding!!.emailInput.text.toString() }
            }

            // Refills from the draft when the selected country is ready, and otherwise from
            // savedBillingAddress.
            if (vm.selectedCountry.isOptenReady) {
                fillForm(vm.billingAddressDraft)
            } else {
                fillForm(vm.savedBillingAddress)
            }
            // showEditMode resets this tint to transparent.
            binding!!.addressLayout.backgroundTintList = ColorStateList.valueOf(
                    requireContext().getColor(2131101650)
                )

            // In locked mode the address fields stay disabled, and the editable group and save
            // button appear only when autoSelectBusiness is set.
            if (isOptenReady) {
                binding!!.loadInfoButton.visibility = View.VISIBLE

                setFieldsEnabled(false)

                binding!!.editableFieldsGroup.visibility =
                    if (autoSelectBusiness) View.VISIBLE else View.GONE
                binding!!.saveButton.visibility =
                    if (autoSelectBusiness) View.VISIBLE else View.GONE
            } else {
                showEditMode()
            }

            // Returning here keeps the non-business path below from running after the business
            // path.
            return
        }

        // This mirrors the business branch: the inputs go into the draft or savedBillingAddress as
        // a business address, and the form is then refilled from billingAddress.
        if (showValidation) {
            val draft = readForm(null)
                .copy(isBusinessBillingAddress = true)
                .apply { email = binding!!.emailInput.text.toString() }
            if (vm.selectedCountry.isOptenReady) {
                vm.billingAddressDraft = draft
            } else {
                vm.savedBillingAddress = draft
            }
        }

        fillForm(vm.billingAddress)

        showEditMode()
    }

    /**
     * companyInput follows the same empty-address rule as parcelNumberEnabler, so enabling the
     * fields cannot unlock the parcel number next to a filled street address.
     */
    private fun setFieldsEnabled(enable: Boolean) {
        with (binding!!.legalEntityNameInput) { isEnabled = enable }
        with (binding!!.cityInput) { isEnabled = enable }
        with (binding!!.postalCodeInput) { isEnabled = enable }
        with (binding!!.streetInput) { isEnabled = enable }
        with (binding!!.houseNumberInput) { isEnabled = enable }
        with (binding!!.buildingInput) { isEnabled = enable }
        with (binding!!.stairwayInput) { isEnabled = enable }
        with (binding!!.floorInput) { isEnabled = enable }
        with (binding!!.doorInput) { isEnabled = enable }
        with (binding!!.companyInput) { isEnabled = enable && isAddressEmpty }
    }

    override fun onResume() {
        super.onResume()

        trackScreen(ScreenName.PAP_CREATE_OR_EDIT_BILLING_ADDRESS)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationVisible(false)

        // Before refilling, selectedCountry is set to the country whose code matches
        // billingAddress; with no match it stays as it is. invalidateViewState then runs with
        // validation.
        with(binding!!.saveButton) {
            setOnClickListener {
                with(vm) {
                    countries.find { it.code == billingAddress.countryCode }?.also {
                        selectedCountry = it
                    }
                }

                fillForm(vm.billingAddress)
                invalidateViewState()
            }

        }

        // Inputs whose editText is null get no watcher.
        listOf(
            binding!!.streetInput.editText,
            binding!!.houseNumberInput.editText,
            binding!!.buildingInput.editText,
            binding!!.stairwayInput.editText,
            binding!!.floorInput.editText,
            binding!!.doorInput.editText
        ).forEach { it?.addTextChangedListener(parcelNumberEnabler) }

        // Debug helpers, enabled by a boolean resource
        if (resources.getBoolean(2131034116)) {
            with(binding!!.saveButton) {
                setOnLongClickListener {
                    fillWithFakeData()
                    true
                }
            }

            with(binding!!.helpText) {
                setOnLongClickListener {
                    clearForm()
                    true
                }
            }
        }

        // This is read before any validation can recolour titleText.
        defaultTextColors = binding!!.titleText.textColors

        binding!!.addressList.adapter = autocompleteAdapter

        binding!!.countryInput.setupAutoComplete(
            binding!!.addressList,
            binding!!.formScroll,
            ::findAutoCompletePredictions
        )

        binding!!.secondaryRadioButton.addClickEffect()
        binding!!.primaryRadioButton.addClickEffect()

        // Any checked button other than primaryRadioButton sets autoSelectBusiness; the refresh
        // skips copying the inputs into vm.
        binding!!.addressTypeGroup.setOnCheckedChangeListener { _, buttonId ->
            autoSelectBusiness = buttonId != R.id.primaryRadioButton
            invalidateViewState(false)
        }

        binding!!.loadInfoButton.setOnClickListener { onAddressReady() }

        // Focusing the tax number input removes its error so the user can correct it.
        binding!!.taxNumberInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding!!.taxNumberInput.clearError()
            }
        }
    }
    abstract fun onAddressReady()

    /**
     * Errors are cleared first, then country, tax number, business fields, street, postal code and
     * city are checked in order. Each failure marks its field and calls errorHandler, so several
     * messages can come from one call.
     */
    internal fun validateForm(): Boolean {
        resetErrors()

        validateCountry()

        validateTaxNumber()

        // Business checks: if both name and tax number are blank, both are marked; if only the tax
        // number is blank, only it is marked; if only the name is blank, only the name is marked;
        // if both are filled, none is marked.
        if (binding!!.primaryRadioButton.isChecked) {
            if (binding!!.legalEntityNameInput.text.isNullOrBlank() && binding!!.taxNumberInput.text.isNullOrBlank()) {
                binding!!.legalEntityNameInput.setCoreErrorState(false)
                errorHandler(2132084238)
                showFieldError(2132084238)
            }

            if (!binding!!.legalEntityNameInput.text.isNullOrBlank() && binding!!.taxNumberInput.text.isNullOrBlank()) {
                showFieldError(2132084241)
            }

            if (binding!!.legalEntityNameInput.text.isNullOrBlank() && !binding!!.taxNumberInput.text.isNullOrBlank()) {
                binding!!.legalEntityNameInput.setCoreErrorState(false)
                errorHandler(2132084235)
            }
        }

        // Street and house number are only required when no parcel number is given
        if (binding!!.companyInput.text.isNullOrBlank()) {
            if (binding!!.streetInput.text.isNullOrBlank()) {
                binding!!.streetInput.setCoreErrorState(false)
                errorHandler(2132084238)
            }
            if (binding!!.houseNumberInput.text.isNullOrBlank()) {
                binding!!.houseNumberInput.setCoreErrorState(false)
                errorHandler(2132084238)
            }
        }

        if (binding!!.postalCodeInput.text.isNullOrBlank()) {
            binding!!.postalCodeInput.setCoreErrorState(false)
            errorHandler(2132084238)
        }

        // Postal code length and digit rules for the default country
        var error: Int? = null
        // Only the first matching branch sets an error, and the length and digit rules apply only
        // to the default country when the boolean resource is set. Example: "12a4" within the
        // length bounds fails toIntOrNull and gets the error.
        when {
            vm.selectedCountry.code != vm.defaultCountry.code || !resources.getBoolean(2131034137) -> {}
            !binding!!.postalCodeInput.text.isNullOrBlank() &&
                binding!!.postalCodeInput.text!!.length < resources.getInteger(2131492966) -> error = 2132084242
            binding!!.postalCodeInput.text!!.length > resources.getInteger(2131492965) -> error = 2132084242
            "${binding!!.postalCodeInput.text}".toIntOrNull() == null -> error = 2132084242
        }
        // The postal code rules report at most one error.
        error?.also {
            binding!!.postalCodeInput.setCoreErrorState(false)
            errorHandler(it)
        }

        if (binding!!.cityInput.text.isNullOrBlank()) {
            binding!!.cityInput.setCoreErrorState(false)
            errorHandler(2132084238)
        }

        pendingMessageRes?.also { showPaymentMessage(it) }
        return valid
    }

    /**
     * Formatting runs first, so eleven bare digits can still pass. For the default country a
     * non-blank value must match eight digits, one digit and two digits separated by hyphens, such
     * as 12345678-1-12.
     */
    private fun validateTaxNumber() {
        formatTaxNumber()

        if (vm.selectedCountry.code == vm.defaultCountry.code && !binding!!.taxNumberInput.text.isNullOrBlank()) {
            val regex = "\\d{8}-\\d-\\d{2}".toRegex()
            "${binding!!.taxNumberInput.text}".matches(regex).takeIf { !it }?.also {
                binding!!.taxNumberInput.setCoreErrorState(false)
                binding!!.titleText.setTextColor(resources.getColor(2131102080, null))
                errorHandler(2132084240)
            }
        }
    }

    /**
     * A country code is flagged when it is missing from vm.countries. With an empty list the first
     * test already holds, so any selection is flagged.
     */
    private fun validateCountry() {
        if (vm.selectedCountry.code !in vm.countries.map { it.code }
                || vm.countries.isEmpty() && vm.selectedCountry.code != vm.defaultCountry.code) {
            binding!!.countryInput.setCoreErrorState(false)
            errorHandler(2132084237)
        }
    }

    /**
     * Only the fields that validation can mark are cleared here, and titleText gets back its
     * captured colours.
     */
    private fun resetErrors() {
        valid = true
        pendingMessageRes = null
        binding!!.legalEntityNameInput.clearError()
        binding!!.taxNumberInput.clearError()

        defaultTextColors?.also { binding!!.titleText.setTextColor(it) }

        binding!!.countryInput.clearError()
        binding!!.streetInput.clearError()
        binding!!.houseNumberInput.clearError()
        binding!!.postalCodeInput.clearError()
        binding!!.cityInput.clearError()
    }

    private fun showPaymentMessage(messageRes: Int) {
        PaymentUtils.showMessage(
            requireContext(),
            vm.analyticsManager,
            binding!!.toast,
            messageRes,
            null
        )
    }

    /**
     * The message can differ, but the tax number input and the title colour are always the ones
     * marked.
     */
    private fun showFieldError(@StringRes messageRes: Int) {
        binding!!.taxNumberInput.setCoreErrorState(false)
        binding!!.titleText.setTextColor(resources.getColor(2131102080, null))
        errorHandler(messageRes)
    }

    // Formats an unformatted Hungarian tax number as 12345678-1-12
    private fun formatTaxNumber() {
        if (vm.selectedCountry.code == "HU") {
            // The regex is anchored, so only exactly eleven digits are changed. Example: "
            // 12345678112 " is trimmed and becomes "12345678-1-12", while "1234-5678112" is left
            // unchanged.
            val regex = "^(\\d{8})(\\d)(\\d{2})$".toRegex()
            binding!!.taxNumberInput.text?.trim()?.let { regex.find(it) }
                ?.destructured?.also { (start, middle, end) ->
                    binding!!.taxNumberInput.setText("$start-$middle-$end")
                }
        }
    }

    /**
     * A null address leaves the form as it is. A null business flag counts as non-business. The
     * country text comes from vm.selectedCountry, not from the address. companyInput is set after
     * the street fields, so their watcher cannot blank the parcel number it has just received.
     */
    private fun fillForm(billingAddress: BillingAddressData?) {
        billingAddress?.also {
            binding!!.secondaryRadioButton.isChecked = it.isBusinessBillingAddress != true
            binding!!.primaryRadioButton.isChecked = it.isBusinessBillingAddress == true
            binding!!.countryInput.setAutocompleteText(remoteString(vm.selectedCountry.copyKey))
            binding!!.emailInput.setText(it.email)
            binding!!.legalEntityNameInput.setText(it.legalEntityName)
            binding!!.taxNumberInput.setText(it.taxNumber)
            binding!!.streetInput.setText(it.street)
            binding!!.houseNumberInput.setText(it.houseNumber)
            binding!!.postalCodeInput.setText(it.postalCode)
            binding!!.cityInput.setText(it.city)
            binding!!.buildingInput.setText(it.building)
            binding!!.stairwayInput.setText(it.stairway)
            binding!!.floorInput.setText(it.floor)
            binding!!.doorInput.setText(it.door)
            binding!!.companyInput.setText(it.parcelNumber)
            binding!!.friendlyNameInput.setText(it.friendlyName)

            primaryBillingAddress = it.primaryBillingAddress == true

            // This only ever sets autoSelectBusiness to true; a new or non-business address leaves
            // the current value.
            if (isOptenReady && !it.isNewAddress && it.isBusinessBillingAddress == true) {
                autoSelectBusiness = true
            }
        }
    }

    /**
     * Fills the main fields through each input's fillWithFakeData and sets a fixed postal code. It
     * then switches to business mode and refreshes without validation.
     */
    private fun fillWithFakeData() {
        with(binding!!) {
            listOf(legalEntityNameInput, taxNumberInput, streetInput,
                houseNumberInput, cityInput)
                .forEach { it.fillWithFakeData() }

            postalCodeInput.setText("2101")
            primaryRadioButton.isChecked = true
            invalidateViewState(false)
        }
    }

    /**
     * The arguments are passed by position, so their order must match BillingAddressData's
     * constructor. Text is read through string templates, so an empty input gives "" rather than
     * null. companyInput fills the parcel number. Email is set afterwards through apply.
     */
    fun readForm(addressId: String?) = BillingAddressData(
        addressId,
        "${binding!!.buildingInput.text}",
        "${binding!!.cityInput.text}",
        vm.selectedCountry.code,
        primaryBillingAddress,
        "${binding!!.doorInput.text}",
        "${binding!!.floorInput.text}",
        "${binding!!.friendlyNameInput.text}",
        "${binding!!.houseNumberInput.text}",
        "${binding!!.legalEntityNameInput.text}",
        "${binding!!.companyInput.text}",
        "${binding!!.postalCodeInput.text}",
        "${binding!!.stairwayInput.text}",
        "${binding!!.streetInput.text}",
        "${binding!!.taxNumberInput.text}",
        binding!!.primaryRadioButton.isChecked
    ).apply { email = binding!!.emailInput.text.toString() }

    /**
     * Tax number, email, friendly name and the parcel number are kept. Clearing the street fields
     * runs the watcher, which enables companyInput again.
     */
    private fun clearForm() {
        autoSelectBusiness = false
        with(binding!!) {
            listOf(legalEntityNameInput, streetInput,
                houseNumberInput, postalCodeInput, cityInput, buildingInput, stairwayInput,
                floorInput, doorInput).forEach {
                it.setText("")
            }

            invalidateViewState(false)
        }
    }

    /**
     * Unlocks the form; setFieldsEnabled still applies the parcel-number rule to companyInput.
     */
    private fun showEditMode() {
        binding!!.loadInfoButton.visibility = View.GONE
        binding!!.addressLayout.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        binding!!.editableFieldsGroup.visibility = View.VISIBLE
        setFieldsEnabled(true)
        binding!!.saveButton.visibility = View.VISIBLE
    }
}
