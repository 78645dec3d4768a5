package hu.jalbenex.core.data.network.model.password

/** The current and the new password, both RSA-encrypted as for login. */
class NativePasswordChangeDto(
    val password: String,
    val newPassword: String,
)
