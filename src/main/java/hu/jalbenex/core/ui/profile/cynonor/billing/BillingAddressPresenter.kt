/*
 * A thin injectable wrapper for the billing address form's four backend calls. Each method
 * forwards its arguments to PaymentInteractor unchanged and returns that result.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.domain.model.BillingAddressData
import javax.inject.Inject

/** The billing address form's backend calls: countries, company lookup, saving the address. */
class BillingAddressPresenter @Inject constructor(private val paymentInteractor: PaymentInteractor) {

    suspend fun getBillingCountries() = paymentInteractor.getBillingCountries()

    suspend fun getCompanyInformation(countryCode: String, taxIdentifier: String) =
        paymentInteractor.getCompanyInformation(countryCode, taxIdentifier)

    /**
     * The create-or-edit form calls this for ADD and calls putBillingAddress for EDIT.
     */
    suspend fun postBillingAddress(billingAddressData: BillingAddressData) =
        paymentInteractor.postBillingAddress(billingAddressData)

    suspend fun putBillingAddress(billingAddressData: BillingAddressData) =
        paymentInteractor.putBillingAddress(billingAddressData)
}
