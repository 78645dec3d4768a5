package hu.jalbenex.core.domain.model.pap

/** Which flow asked for the PIN: the payment flow closes the PIN screen on back instead of going back. */
enum class AuthenticationSource {
    PAYMENT_FLOW,
}
