package hu.jalbenex.core.data.network.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Sign-up or sign-in with an identity provider's token; registerUser finishes a sign-up. */
@Parcelize
data class IdpSignUpInDto(
    val idp: Idp,
    val language: String,
    val token: String,
    val registerUser: RegisterUserDto?,
    val email: String?,
) : Parcelable
