package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

/** The current and the new password, both RSA-encrypted as for login. */
@JsonClass(generateAdapter = true)
class NativePasswordChangeDto(
    val password: String,
    val newPassword: String,
)
