package hu.jalbenex.core.ui.profile.cynonor

/** Why the backend could not tell whether the customer has a payment PIN. */
enum class HuErrorCode {
    NETWORK_ERROR,
}
