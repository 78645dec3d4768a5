/*
 * A design-time preview that renders one StampIcon for each challenge from StampIconPreviewParams,
 * under the CoreDayNightPreview annotation. The icon sits centered on the background color of the
 * LocalColorModeScheme theme.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewParameter
import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@CoreDayNightPreview
@Composable
private fun PreviewDetailsScreen(
    @PreviewParameter(StampIconPreviewParams::class) challenge: ChallengeDetails,
) {
    val colors = LocalColorModeScheme.current

    Box(
        modifier = Modifier
            .background(
                color = colors.background,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A zero angle keeps the icon upright, so only the choice of image varies between the
        // parameters.
        StampIcon(challenge, 0f)
    }
}
