package hu.jalbenex.core.data.network.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Registration data entered to finish an identity-provider sign-up. */
@Parcelize
class RegisterUserDto(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phoneNumber: String?,
) : Parcelable
