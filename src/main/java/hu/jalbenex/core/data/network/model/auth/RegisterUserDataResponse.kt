package hu.jalbenex.core.data.network.model.auth

/** What the identity provider told about a new user, to prefill the registration. */
class RegisterUserDataResponse(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
)
