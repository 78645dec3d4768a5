/*
 * Renders a list section title as a single Text, using the theme's secondary text color and
 * section title style, with the caller's modifier applied as given.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun ListHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text,
        modifier = modifier,
        color = LocalColorModeScheme.current.textSecondary,
        style = LocalTypographyScheme.current.sectionTitle
    )
}
