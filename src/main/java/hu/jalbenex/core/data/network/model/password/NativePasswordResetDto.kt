package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

/** The reset code from the e-mail and the new password, RSA-encrypted as for login. */
@JsonClass(generateAdapter = true)
class NativePasswordResetDto(
    val email: String,
    val resetCode: String,
    val newPassword: String,
)
