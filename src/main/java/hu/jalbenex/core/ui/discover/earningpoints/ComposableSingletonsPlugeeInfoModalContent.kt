/*
 * Puts modalContent inside a CoreModal titled by a remote string; modalContent drops the callback
 * CoreModal supplies and hands PlugeeInfoModalContent a remembered no-op instead.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.CoreModal
import hu.jalbenex.core.ui.compose.extensions.getRemoteString

object ComposableSingletonsPlugeeInfoModalContent {
    val modalContent: @Composable (() -> Unit) -> Unit = { _ ->
        PlugeeInfoModalContent(remember { {} })
    }
    val modal: @Composable () -> Unit = {
        CoreModal(getRemoteString(R.string.plugee_info_modal_title),
        content = modalContent)
    }
}
