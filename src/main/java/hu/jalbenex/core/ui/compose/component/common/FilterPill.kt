/*
 * Draws a tappable rounded pill with a text label whose colors depend on selected. A tap only
 * calls onPress, so the caller must update selected itself.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.modifier.clickableWithoutEffect
import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.theme.LocalAppColorScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapes
import hu.jalbenex.core.ui.compose.theme.LocalTypography

@Composable
public fun FilterPill(
    text: String,
    onPress: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Selected pills use the plain background with brand text, and unselected ones use
    // backgroundMuted with plain text.
    val backgroundColor = if (selected) {
        LocalAppColorScheme.current.background
    } else {
        LocalAppColorScheme.current.backgroundMuted
    }

    val textColor = if (selected) {
        LocalAppColorScheme.current.textBrand
    } else {
        LocalAppColorScheme.current.text
    }

    val shape: RoundedCornerShape =
        LocalShapes.current.radius

    // Order matters here: the shadow comes before the background so it sits behind it, and
    // clickable comes before padding so the padding is tappable. The caller's modifier goes last,
    // so its size or padding applies inside the pill's 12 by 7.5 dp padding.
    Box(modifier = Modifier
        .dropShadow(
            shape,
            LocalAppColorScheme.current.brand,
            24.dp,
            15.dp,
            (-20).dp,
        )
        .background(
            color = backgroundColor,
            shape = LocalShapes.current.radius
        )
        .clickableWithoutEffect(onPress)
        .padding(horizontal = 12.dp, vertical = 7.5.dp)
        .then(other = modifier)
    ) {
        Text(
            text = text,
            color = textColor,
            style = LocalTypography.current.paragraphBoldMd
        )
    }
}
