package hu.jalbenex.core.data.network.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the identity provider told about a new user, to prefill the registration. */
@Parcelize
class RegisterUserDataResponse(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
) : Parcelable
