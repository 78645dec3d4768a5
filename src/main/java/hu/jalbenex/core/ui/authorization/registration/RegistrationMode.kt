package hu.jalbenex.core.ui.authorization.registration

import android.os.Parcelable

/** How the registration screen registers the user: with e-mail and password, or through an IdP. */
sealed class RegistrationMode : Parcelable
