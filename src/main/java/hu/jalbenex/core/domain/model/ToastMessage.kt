package hu.jalbenex.core.domain.model

import androidx.annotation.StringRes

/** A message a screen shows in its toast (app/dashboard/actions/ToastMessageLambda). */
sealed class ToastMessage {
    @get:StringRes
    abstract val resId: Int
}

/** A toast telling that something succeeded. */
data class SuccessToastMessage(@StringRes override val resId: Int) : ToastMessage()

/** A toast telling that something failed. */
data class ErrorToastMessage(@StringRes override val resId: Int) : ToastMessage()
