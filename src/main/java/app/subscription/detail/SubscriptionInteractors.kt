package app.subscription.detail

import app.subscription.PaymentInteractor
import app.subscription.SubscriptionInteractor

/**
 * Both suspend lambdas get their interactors from this one holder.
 */
class SubscriptionInteractors(val paymentInteractor: PaymentInteractor, val subscriptionInteractor: SubscriptionInteractor)
