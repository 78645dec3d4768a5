package hu.jalbenex.core.domain.model.pap

/** Which flow asked for the PIN: the payment flow closes the PIN screen on back instead of going back. */
enum class AuthenticationSource {
    PAYMENT_FLOW,
    /** The payment setup flow: a new PIN goes on to the biometric setup step. */
    SETUP_FLOW,
}
