package hu.jalbenex.core.data.network.model.password

/** The reset code from the e-mail and the new password, RSA-encrypted as for login. */
class NativePasswordResetDto(
    val email: String,
    val resetCode: String,
    val newPassword: String,
)
