package hu.jalbenex.core.data.network.model.loyalty

/** Registers the customer with the partner programme under the given e-mail address. */
class PlugeeRegistrationRequest(
    val email: String,
)
