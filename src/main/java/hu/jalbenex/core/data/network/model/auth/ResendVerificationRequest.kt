package hu.jalbenex.core.data.network.model.auth

/** Asks for the account-verification e-mail to be sent again to [email]. */
class ResendVerificationRequest(
    val email: String,
)
