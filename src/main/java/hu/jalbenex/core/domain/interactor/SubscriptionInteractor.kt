/*
 * Runs subscription changes against the network and returns fresh loyalty member data. Each change
 * method wraps its request in a BaseRequest, sends it through execute from BaseInteractor, and
 * passes the outcome to resolveResult, which calls getLoyaltyMember on success. That refetch is
 * the only place that writes member data to persistentDataSource. postPayments differs: it returns
 * the payment response directly, with no refetch and nothing stored.
 */
package hu.jalbenex.core.domain.interactor

import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.api.PaymentApi
import hu.jalbenex.core.data.network.api.SubscriptionApi
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult as ApiResult
import timber.log.Timber as Logger
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest

class SubscriptionInteractor(
    private val paymentApi: PaymentApi,
    private val subscriptionApi: SubscriptionApi,
    private val loyaltyApi: LoyaltyApi,
    private val persistentDataSource: PersistentDataSource
) : BaseInteractor() {

    /**
     * Turns a modification result into member data. A success body is dropped and the member is
     * fetched again, so callers get the state after the change (also when the change answered no
     * body). An error is returned as is.
     */
    private suspend fun resolveResult(result: ApiResult<*>): ApiResult<LoyaltyMemberResponse> {
        // NoContent is matched by equality, not by is. The when has no else, so its branches must
        // cover every ApiResult kind, and adding a new kind breaks compilation here.
        return when (result) {
            // call loyalty member after modify data returns with success
            is ApiResult.Success, ApiResult.NoContent -> getLoyaltyMember()
            is ApiResult.HttpError -> result
            is ApiResult.Exception -> result
        }
    }

    suspend fun deleteSubscription(request: SubscriptionModificationRequest): ApiResult<LoyaltyMemberResponse> {
        // A Timber tag applies only to the next log call, so the tag is set again right before
        // each d call.
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.d("Delete subscription instance")

        // If the change succeeds but the refetch fails, the caller gets the refetch's HttpError or
        // Exception even though the change went through.
        return execute {
            BaseRequest(request).let {
                subscriptionApi.deleteSubscription(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun getLoyaltyMember(): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.d("Loyalty member call in subscription")

        val result = execute {
            loyaltyApi.getLoyaltyMember()
        }
        // An HttpError or Exception leaves the store untouched, so it keeps the last member
        // fetched successfully.
        if (result is ApiResult.Success) {
            // keep the latest member data in the persistent store
            persistentDataSource.save(result.data)
        }
        return result
    }

    suspend fun updateBillingAddress(request: UpdateSubscriptionBillingAddressRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.d("Update subscription billing address")

        // Only the patch call runs inside this execute. The follow-up member fetch goes through
        // its own execute in getLoyaltyMember.
        return execute {
            BaseRequest(request).let {
                subscriptionApi.patchBillingAddress(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun updatePaymentMethod(request: UpdateSubscriptionPaymentMethodRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.d("Update subscription payment method")

        return execute {
            BaseRequest(request).let {
                subscriptionApi.patchPaymentMethod(it)
            }
        }.let { resolveResult(it) }
    }

    suspend fun renewSubscription(request: SubscriptionModificationRequest): ApiResult<LoyaltyMemberResponse> {
        Logger.tag("SUBSCRIPTION_INTERACTOR")
        Logger.d("Renew subscription")

        // Follows the same path as deleteSubscription: on success the returned member reflects the
        // renewal, while errors pass through unchanged.
        return execute {
            BaseRequest(request).let {
                subscriptionApi.renewSubscription(it)
            }
        }.let { resolveResult(it) }
    }

    /** Buys a subscription product (SubscriptionPaymentService); the PIN authorises the payment. */
    suspend fun postPayments(request: SubscriptionPaymentRequest, hashedPin: String): ApiResult<PaymentsResponse> =
        execute { subscriptionApi.postPayments(BaseRequest(request), hashedPin) }
}
