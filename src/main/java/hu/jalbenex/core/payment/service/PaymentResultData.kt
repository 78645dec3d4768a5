package hu.jalbenex.core.payment.service

/**
 * What a payment service hands back to the app when a payment is done: the backend's result code and
 * what the service's own kind of payment adds to it.
 */
abstract class PaymentResultData {
    abstract val resultCode: String?
}
