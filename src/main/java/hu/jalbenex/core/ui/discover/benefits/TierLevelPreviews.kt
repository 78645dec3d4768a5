/*
 * Feeds every TierLevel entry, in declaration order, to Compose previews as a preview parameter
 * sequence.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import hu.jalbenex.core.domain.model.TierLevel

private class TierLevelPreviews : PreviewParameterProvider<TierLevel> {
    override val values: Sequence<TierLevel>
        get() = TierLevel.entries.asSequence()
}
