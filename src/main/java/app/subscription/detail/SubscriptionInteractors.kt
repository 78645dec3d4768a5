/*
 * Groups the payment and subscription interactors so that both suspend callables take one
 * constructor argument.
 */
package app.subscription.detail

import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor

class SubscriptionInteractors(val paymentInteractor: PaymentInteractor, val subscriptionInteractor: SubscriptionInteractor)
