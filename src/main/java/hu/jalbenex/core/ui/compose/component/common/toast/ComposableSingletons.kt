/*
 * Holds a composable lambda that stacks three CoreToast instances vertically, one for each of the
 * SUCCESS, ERROR and WARNING toast types, all built from the same test title and description
 * string resources.
 */
package hu.jalbenex.core.ui.compose.component.common.toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val toastPreview: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Success toast sets only title, description and type, so every other ToastData parameter
        // keeps its default.
        CoreToast(
            ToastData(
                title = ToastTextResource.CopyText(R.string.hu_jalbenex_core_ui_compose_test_title),
                description =
                    ToastTextResource.CopyText(
                        R.string.hu_jalbenex_core_ui_compose_test_description,
                    ),
                type = ToastType.SUCCESS,
            ),
        )
        // Error toast, identical to the first apart from its type.
        CoreToast(
            ToastData(
                title = ToastTextResource.CopyText(R.string.hu_jalbenex_core_ui_compose_test_title),
                description =
                    ToastTextResource.CopyText(
                        R.string.hu_jalbenex_core_ui_compose_test_description,
                    ),
                type = ToastType.ERROR,
            ),
        )
        // Warning toast is the only one given an actionText, which comes from the test cta string
        // resource.
        CoreToast(
            ToastData(
                title = ToastTextResource.CopyText(R.string.hu_jalbenex_core_ui_compose_test_title),
                description =
                    ToastTextResource.CopyText(
                        R.string.hu_jalbenex_core_ui_compose_test_description,
                    ),
                actionText = ToastTextResource.CopyText(R.string.hu_jalbenex_core_ui_compose_test_cta),
                type = ToastType.WARNING,
            ),
        )
    }
}
