package app.subscription

import app.api.PaymentApi
import app.api.SubscriptionApi
import app.data.PersistentDataSource
import app.logging.Logger
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest

/**
 * Each subscription change returns the loyalty member read again after the change, not the
 * change's own response.
 */
class SubscriptionInteractor(
    private val paymentApi: PaymentApi,
    private val subscriptionApi: SubscriptionApi,
    private val loyaltyApi: LoyaltyApi,
    private val persistentDataSource: PersistentDataSource
) : BaseInteractor() {

    /**
     * Turns a modification result into member data. A success body is dropped and the member is
     * fetched again, so callers get the state after the change. An error is mapped with
     * ErrorMapper and returned as is.
     */
    private suspend fun resolveResult(result: ApiResult<*>): ApiResult<LoyaltyMemberResponse> {
        return when (val mapped = result.mapError(ErrorMapper())) {
            // call loyalty member after modify data returns with success
            is ApiResult.Success -> getLoyaltyMember()
            is ApiResult.Error -> mapped
        }
    }

    suspend fun deleteSubscription(request: SubscriptionModificationRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.log("Delete subscription instance")

        // If the delete fails, no member fetch is made.
        return execute(cache = true) {
            BaseRequest(request).let {
                subscriptionApi.deleteSubscription(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun getLoyaltyMember(): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.log("Loyalty member call in subscription")

        // Member fetch errors go through LoyaltyErrorMapper, not the ErrorMapper used for
        // modification calls.
        val result = execute(cache = true) {
            loyaltyApi.getLoyaltyMember()
        }.mapError(LoyaltyErrorMapper())
        // Only a successful fetch is saved, so a failed call leaves the stored member data as it
        // was.
        if (result is ApiResult.Success) {
            // keep the latest member data in the persistent store
            persistentDataSource.save(result.data)
        }
        return result
    }

    suspend fun updateBillingAddress(request: UpdateSubscriptionBillingAddressRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.log("Update subscription billing address")

        return execute(cache = true) {
            BaseRequest(request).let {
                subscriptionApi.updateBillingAddress(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun updatePaymentMethod(request: UpdateSubscriptionPaymentMethodRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.log("Update subscription payment method")

        return execute(cache = true) {
            BaseRequest(request).let {
                subscriptionApi.updatePaymentMethod(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun renewSubscription(request: SubscriptionModificationRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.log("Renew subscription")

        return execute(cache = true) {
            BaseRequest(request).let {
                subscriptionApi.renewSubscription(it)
            }
        }.let { resolveResult(it) }
    }
}
