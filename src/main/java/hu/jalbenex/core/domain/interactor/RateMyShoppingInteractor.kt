package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSMetadataResponse
import javax.inject.Inject
import javax.inject.Singleton

/** Rate-my-shopping calls of RateMyShoppingApi, made with the signed-in customer's token. */
@Singleton
class RateMyShoppingInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** What the dialog asks after each rating. */
    suspend fun getMetadata(): NetworkInteractorResult<RMSMetadataResponse> =
        execute { apiService.rateMyShoppingApi.getMetadata() }

    /** Sends the customer's answers and note. */
    suspend fun postAnswers(answers: RMSAnswerRequest): NetworkInteractorResult<Any> =
        execute { apiService.rateMyShoppingApi.postAnswers(BaseRequest(answers)) }
}
