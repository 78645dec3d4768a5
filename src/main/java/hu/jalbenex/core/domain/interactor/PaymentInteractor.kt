package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.data.network.model.payment.ChangePinRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PinRequest
import hu.jalbenex.core.domain.model.BillingAddressData
import javax.inject.Inject
import javax.inject.Singleton

/** Payment calls of PaymentApi, made with the signed-in customer's token. */
@Singleton
class PaymentInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** Checks the hashed PIN; the answer says whether it matched and how many tries are left. */
    suspend fun postCheckPin(pin: String): NetworkInteractorResult<CheckPinResponse> =
        execute { apiService.paymentApi.postCheckPin(BaseRequest(PinRequest(pin))) }

    /** Sets the customer's PIN to this hashed one (a new PIN, or a forgotten one replaced). */
    suspend fun postResetPin(pin: String): NetworkInteractorResult<HasPinResponse> =
        execute { apiService.paymentApi.postResetPin(BaseRequest(PinRequest(pin))) }

    // PIN change and biometric setup

    /** [postCheckPin], under the name the biometric setup's presenter calls it by. */
    suspend fun checkPin(pin: String): NetworkInteractorResult<CheckPinResponse> = postCheckPin(pin)

    /** Replaces the customer's PIN; the backend takes it only with the current one (both hashed). */
    suspend fun changePin(oldPin: String, newPin: String): NetworkInteractorResult<HasPinResponse> =
        execute { apiService.paymentApi.postChangePin(BaseRequest(ChangePinRequest(oldPin, newPin))) }

    // Payment details

    /** Whether the customer has set a payment PIN. */
    suspend fun getHasPin(): NetworkInteractorResult<HasPinResponse> = execute { apiService.paymentApi.getHasPin() }

    suspend fun getPaymentMethods(request: PaymentMethodsRequest): NetworkInteractorResult<PaymentMethodsApiResponse> =
        execute { apiService.paymentApi.getPaymentMethods(BaseRequest(request)) }

    /** [getPaymentMethods], under the name the post-paid overview's presenter calls it by. */
    suspend fun fetchPaymentMethods(request: PaymentMethodsRequest) = getPaymentMethods(request)

    /** [getPaymentMethods] with no criteria (the subscription detail's `LoadPaymentSuspendLambda` asks for the member's cards so). */
    suspend fun loadPaymentMethods() = getPaymentMethods(PaymentMethodsRequest())

    suspend fun getBillingAddressList(): NetworkInteractorResult<BillingAddressResponse> =
        execute { apiService.paymentApi.getBillingAddressList() }

    suspend fun putBillingAddress(billingAddressData: BillingAddressData): NetworkInteractorResult<BillingAddressResponse> =
        execute { apiService.paymentApi.putBillingAddress(BaseRequest(billingAddressData)) }

    suspend fun postBillingAddress(billingAddressData: BillingAddressData): NetworkInteractorResult<BillingAddressResponse> =
        execute { apiService.paymentApi.postBillingAddress(BaseRequest(billingAddressData)) }

    suspend fun getBillingCountries(): NetworkInteractorResult<List<BillingCountriesResponse>> =
        execute { apiService.paymentApi.getBillingCountries() }

    suspend fun getCompanyInformation(countryCode: String, taxNumber: String): NetworkInteractorResult<CompanyResponse> =
        execute { apiService.paymentApi.getCompanyInformation(countryCode, taxNumber) }

    suspend fun deleteBillingAddress(id: String): NetworkInteractorResult<BillingAddressResponse> =
        execute { apiService.paymentApi.deleteBillingAddress(id) }

    /** Disables (removes) a stored card. */
    suspend fun disablePaymentMethod(request: DisableRequest): NetworkInteractorResult<DisableResponse> =
        execute { apiService.paymentApi.deletePaymentMethod(BaseRequest(request)) }

    // Saving a new card (setup flow)

    /** Sends a payment to the checkout's payments call; a new card with no amount is stored for later payments. */
    suspend fun postPayments(request: PaymentsRequest, hashedPin: String): NetworkInteractorResult<PaymentsResponse> =
        execute { apiService.paymentApi.postPayments(BaseRequest(request), hashedPin) }
}
