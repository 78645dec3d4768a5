package hu.jalbenex.core.data.network.model.auth

/** Registration data entered to finish an identity-provider sign-up. */
class RegisterUserDto(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phoneNumber: String?,
)
