package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import app.profile.SurveyResponseMapper
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerBirthdayRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditPresentationModel
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest
import javax.inject.Inject
import javax.inject.Singleton

/** Customer calls of CustomerApi, made with the signed-in customer's token. */
@Singleton
class CustomerInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** The signed-in customer; forceRefresh is accepted for the callers that ask for a fresh copy. */
    suspend fun getCustomer(forceRefresh: Boolean = false): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.getCustomer() }

    /** Gives or withdraws the listed consents; answers the customer as changed. */
    suspend fun patchCustomerConsents(customerConsentsRequest: PatchCustomerConsentsRequest): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.patchCustomer(BaseRequest(customerConsentsRequest)) }

    // Sign-up: the phone prefixes the registration accepts (no sign-in needed)
    suspend fun getValidPhonePrefixes(): NetworkInteractorResult<List<String>> =
        execute(refreshOnUnauthorized = false) { apiService.customerApi.getValidPhonePrefixes() }

    /** Asks the backend to deactivate the signed-in customer's account. */
    suspend fun requestProfileDeactivation(): NetworkInteractorResult<Any> =
        execute { apiService.customerApi.requestProfileDeactivation() }

    /** Sets the channel the customer wants to be reached on; answers the customer as changed. */
    suspend fun patchCommunicationChannel(channel: CommunicationChannel): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.patchCustomer(BaseRequest(mapOf("preferredCommunicationChannel" to channel.name))) }

    /** Payment details: makes this stored card the default one; an empty id clears it. */
    suspend fun patchDefaultPaymentCard(cardId: String): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.patchCustomer(BaseRequest(mapOf("defaultPaymentCardId" to cardId))) }

    /** Re-consent: the customer accepts the updated terms and privacy notice; answers the customer as changed. */
    suspend fun acceptTerms(): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.patchCustomer(BaseRequest(mapOf("termsAccepted" to true, "privacyNoticeAccepted" to true))) }

    /** Links the plastic loyalty card of this number to the customer. */
    suspend fun patchLoyaltyCard(cardNumber: String): NetworkInteractorResult<LoyaltyCardChangeResponse> =
        execute { apiService.customerApi.patchLoyaltyCard(BaseRequest(LoyaltyCardRequest(cardNumber))) }

    // Edit personal data

    /** Keeps the customer's edited personal data; answers the customer as changed. */
    suspend fun patchPersonalData(model: ProfileEditPresentationModel): NetworkInteractorResult<CustomerResponse> =
        execute {
            apiService.customerApi.patchCustomer(BaseRequest(mapOf(
                "firstName" to model.firstName,
                "lastName" to model.lastName,
                "dateOfBirthStr" to model.dateOfBirthStr,
                "gender" to model.gender,
                "phoneNumber" to model.phoneNumber,
                "mailingCode" to model.mailingCode,
                "mailingCity" to model.mailingCity,
            )))
        }

    // Discover the programme: the birthday surprise modal keeps the picked date of birth
    suspend fun patchCustomerBirthday(request: PatchCustomerBirthdayRequest): NetworkInteractorResult<CustomerResponse> =
        execute { apiService.customerApi.patchCustomer(BaseRequest(request)) }

    // Preferences survey

    /** The customer's preferences survey with the answers given so far. */
    suspend fun getActiveSurvey(): NetworkInteractorResult<SurveyDetails> =
        execute { apiService.customerApi.getSurvey() }.map { SurveyResponseMapper().invoke(it) as SurveyDetails }

    /** Keeps the survey's answers (every question, with the keys of its picked options). */
    suspend fun modifySurveyItems(items: List<ModifySurveyItemRequest>): NetworkInteractorResult<Any> =
        execute { apiService.customerApi.patchSurvey(BaseRequest(items)) }

    // Contact: a message to customer care through CustomerCareApi
    suspend fun sendCustomerCareMessage(request: PostCustomerCareRequest): NetworkInteractorResult<Any> =
        execute { apiService.customerCareApi.sendMessage(BaseRequest(request)) }

    // Performance test: the customer's survey is getActiveSurvey above.
}
