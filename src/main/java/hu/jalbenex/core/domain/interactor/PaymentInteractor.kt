package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PinRequest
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
}
