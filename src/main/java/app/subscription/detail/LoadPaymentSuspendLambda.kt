/*
 * Suspending callable that loads payment methods through the given payment interactor.
 */
package app.subscription.detail

class LoadPaymentSuspendLambda(private val interactors: SubscriptionInteractors) {
    suspend operator fun invoke() = interactors.paymentInteractor.loadPaymentMethods()
}
