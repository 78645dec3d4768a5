package hu.jalbenex.core.data.network.model.auth

/** E-mail registration; the password is RSA-encrypted as for login. */
class RegisterUserNativeRequest(
    val clientId: String,
    val language: String,
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
)
