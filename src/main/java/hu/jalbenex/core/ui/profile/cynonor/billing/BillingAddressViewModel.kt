package hu.jalbenex.core.ui.profile.cynonor.billing

import android.annotation.SuppressLint
import android.content.Context
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.payment.PapBillingAddressAddedEvent
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject

/**
 * Lint's static-field-leak warning is silenced because this view model keeps a Context field.
 */
@SuppressLint("StaticFieldLeak")
open class BillingAddressViewModel<VS : CoreViewState> @Inject constructor(
    initialState: VS,
    val context: Context,
    protected val presenter: BillingAddressPresenter,
    open val analyticsManager: AnalyticsManager
) : CoreViewModel<VS>(initialState) {

    var countries: List<BillingCountriesResponse> = emptyList()
    /**
     * The fallback country comes from string resources, and its availability flag comes from a
     * boolean resource.
     */
    val defaultCountry =
        BillingCountriesResponse(
            context.resources.getString(R.string.countryCodeHU),
            context.resources.getString(R.string.countryNameHU),
            context.resources.getBoolean(R.bool.isBillingCountryAvailable)
        )
    /**
     * This stays the default country until another one is assigned.
     */
    var selectedCountry: BillingCountriesResponse = defaultCountry
    var billingAddress = BillingAddressData()
    /**
     * Unlike billingAddress, the saved copy and the draft both start with hasBillingAddressProfile
     * set to true.
     */
    var savedBillingAddress = BillingAddressData(
        hasBillingAddressProfile = true
    )
    var billingAddressDraft = BillingAddressData(
        hasBillingAddressProfile = true
    )

    /**
     * Events raised by the wrong-PIN handling go through the same queued event channel as the rest
     * of this view model.
     */
    protected val wrongPinHelper = WrongPinHelper { uiEvent: UIEvent ->
        postQueuedEvent(
            uiEvent
        )
    }

    //region BILLING COUNTRIES

    fun getBillingCountries() = launchCoroutine {
        val result = presenter.getBillingCountries()
        // The country list is replaced only on success. On any failure the previous list, or the
        // empty list, is kept.
        if (result is NetworkInteractorResult.Success) {
            countries = result.data as List<BillingCountriesResponse>
            postQueuedEvent(BillingCountriesReady(countries))
        } else {
            postQueuedEvent(CountryLoadingError)
        }
    }

    //endregion BILLING COUNTRIES

    fun getCompanyInformation(
        countryCode: String,
        taxIdentifier: String,
        email: String
    ) = launchCoroutine {
        // The typed country and tax identifier go into the draft before the request, so they are
        // kept even when the lookup fails.
        billingAddressDraft =
            billingAddressDraft.copy(countryCode = countryCode, taxIdentifier = taxIdentifier)
        val result =
            presenter.getCompanyInformation(
                countryCode,
                taxIdentifier
            )
        if (result is NetworkInteractorResult.Success) {
            val fetchedCompanyData: CompanyResponse = result.data

            // A successful response with an empty company name or tax number counts as a failed
            // lookup.
            if (fetchedCompanyData.companyName != "" && fetchedCompanyData.taxNo != "") {
                // The draft is rebuilt rather than copied. Fields missing from the response become
                // null, including the country code stored just before the call. The email is set
                // after construction.
                billingAddressDraft = BillingAddressData(
                    stairway = fetchedCompanyData.billingAddress?.stairway,
                    taxIdentifier = fetchedCompanyData.taxNo,
                    postalCode = fetchedCompanyData.billingAddress?.postalCode,
                    city = fetchedCompanyData.billingAddress?.city,
                    door = fetchedCompanyData.billingAddress?.door,
                    countryCode = fetchedCompanyData.billingAddress?.countryCode,
                    companyName = fetchedCompanyData.companyName,
                    street = fetchedCompanyData.billingAddress?.street,
                    parcelNumber = fetchedCompanyData.billingAddress?.parcelNumber,
                    building = fetchedCompanyData.billingAddress?.building,
                    floor = fetchedCompanyData.billingAddress?.floor,
                    houseNumber = fetchedCompanyData.billingAddress?.houseNumber,
                    hasBillingAddressProfile = true,
                ).apply { this.email = email }
                postQueuedEvent(CompanyInformationReady)
            } else {
                postQueuedEvent(CompanyInformationLoadingError)
            }
        } else {
            // HTTP 406 signals a company that is not allowed
            if (result is NetworkInteractorResult.HttpError && result.code == 406) {
                // Any other HTTP code, or any other failure, falls through to the generic loading
                // error.
                postQueuedEvent(RestrictedCompanyError)
            } else {
                postQueuedEvent(CompanyInformationLoadingError)
            }
        }
    }

    protected fun trackBillingAddressAdded(isCompany: Boolean) {
        analyticsManager.logStrictEvent(
            PapBillingAddressAddedEvent(
                billingType = if (isCompany) {
                    PapBillingAddressAddedEvent.BillingType.company
                } else {
                    PapBillingAddressAddedEvent.BillingType.personal
                }
            )
        )
    }

    //region EVENTS
    object RestrictedCompanyError : UIEvent

    object CountryLoadingError : UIEvent
    object CompanyInformationLoadingError : UIEvent
    object CompanyInformationReady : UIEvent

    data class BillingCountriesReady(val countries: List<BillingCountriesResponse>) : UIEvent
    //endregion EVENTS
}
