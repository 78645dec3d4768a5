package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.runtime.Composable
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor

data class Surprise(
    val icon: Int,
    val title: Int,
    val description: Int,
    val hideInVIP: Boolean = false,
) {
    /**
     * Visibility follows the remote title only: an empty title hides the surprise.
     */
    @Suppress("Unused", "UNUSED_PARAMETER")
    @Composable
    fun isVisible(level: TierLevel?): Boolean {
        // todo Place where we will decide if to show given surprise based on the tier level
        return getRemoteStringFor(title, true).isNotEmpty()
    }
}
