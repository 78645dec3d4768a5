/*
 * Renders a clickable text link with an optional trailing icon. The text and icon share one color:
 * the color argument, or the scheme's textBrand when it is null.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as LocalAppColorScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as LocalTypography

@Composable
public fun LinkButton(
    text: String,
    modifier: Modifier = Modifier,
    // default trailing icon drawable resource
    @DrawableRes icon: Int? = 2131231838,
    color: Color? = null,
    onPress: () -> Unit,
) {
    // Click handling is applied before the caller's modifier, so any padding the caller adds stays
    // inside the clickable area.
    Row(
        modifier = Modifier
            .clickableWithoutEffect(onPress)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill false lets long text shrink and wrap while short text keeps its
        // natural width. Weighted children are measured after the icon, so the icon keeps its
        // room.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = color ?: LocalAppColorScheme.current.textBrand,
            style = LocalTypography.current.paragraphSemiboldMd
        )
        // Passing null for icon leaves the text alone in the row.
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp),
                colorFilter = ColorFilter.tint(color = color ?: LocalAppColorScheme.current.textBrand),
            )
        }
    }
}
