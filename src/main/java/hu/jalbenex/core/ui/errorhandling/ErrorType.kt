package hu.jalbenex.core.ui.errorhandling

import android.os.Parcelable
import app.errorfragment.ErrorCodeProvider
import kotlinx.parcelize.Parcelize

/** What went wrong, as the error screen shows it; each carries the backend's error code. */
sealed class ErrorType : Parcelable, ErrorCodeProvider {

    /** Sign-in failed for a reason other than a wrong e-mail or password. */
    @Parcelize
    data class LoginError(override val errorCode: String) : ErrorType()

    /** Stickers could not be restored from a coupon. */
    @Parcelize
    data class RestoreStickersError(override val errorCode: String) : ErrorType()

    /** The identity provider gave no e-mail address, which an account needs. */
    @Parcelize
    data class SocialLoginMissingEmail(override val errorCode: String) : ErrorType()
}
