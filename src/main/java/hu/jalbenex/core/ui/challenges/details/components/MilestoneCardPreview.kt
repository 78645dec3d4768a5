/*
 * Previews a single locked MilestoneCard built from the first mock milestone, drawn on the default
 * background colour.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@PreviewLocale
@Composable
private fun PreviewDetailsScreen() {
    Box(
        modifier = Modifier.background(LocalColorModeScheme.current.backgroundDefault, RectangleShape),
    ) {
        // No fragment is passed, so a coupon link in the preview would do nothing when pressed.
        MilestoneCard(milestone = mockMilestones().first(), isLocked = true)
    }
}
