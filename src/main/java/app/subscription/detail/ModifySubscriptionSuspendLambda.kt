/*
 * Requests renewal of a subscription instance, then maps the member response to the subscription
 * with the same id. The mapped value is null if the response does not list it.
 */
package app.subscription.detail

import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest

class ModifySubscriptionSuspendLambda(private val interactors: SubscriptionInteractors) {
    suspend operator fun invoke(subscriptionId: String, subscriptionInstanceId: String) = interactors.subscriptionInteractor.renewSubscription(SubscriptionModificationRequest(subscriptionId, subscriptionInstanceId))
        .map(FindSubscriptionById(subscriptionId))
}
