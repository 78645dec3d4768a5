package hu.jalbenex.core.ui.compose.component.common.toast

import androidx.annotation.StringRes

/** A toast to show: its texts and kind. */
data class ToastData(
    val title: ToastTextResource,
    val description: ToastTextResource? = null,
    val type: ToastType,
)

/** Text of a toast, given as a string resource. */
sealed class ToastTextResource {
    data class CopyText(@StringRes val id: Int) : ToastTextResource()
}

enum class ToastType { SUCCESS, ERROR, WARNING }
