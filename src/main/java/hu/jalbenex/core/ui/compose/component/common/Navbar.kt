/*
 * Draws a top bar row with a back button, a centered title and an optional trailing icon button,
 * all sized from one small icon configuration. The title takes the remaining width between the two
 * ends and wraps to at most two lines before it is cut off with an ellipsis. When no trailing icon
 * is given, an empty box of the same button size fills the right end, so the title stays centered.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.button.CoreBackButton
import hu.jalbenex.core.ui.compose.component.common.button.CoreIconButton
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * onBackClick defaults to a remembered no-op lambda, so the back button keeps the same handler
 * across recompositions unless the caller passes one.
 */
@Composable
@Stable
fun Navbar(
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    onBackClick: (() -> Unit)? = remember { {} }
) {
    // One size config drives both end buttons and the placeholder box, which keeps the two sides
    // equal in width.
    val iconSizeConfig = IconButtonSizeConfig.SMALL
    Row(
        Modifier
            .fillMaxWidth(1f)
            .padding(16.dp, 8.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoreBackButton(size = iconSizeConfig, onClick = onBackClick)
        Text(
            title,
            color = LocalColorModeScheme.current.textPrimary,
            style = LocalTypographyScheme.current.title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        if (iconRes != null) {
            CoreIconButton(
                iconRes,
                size = iconSizeConfig,
                type = IconButtonType.NEUTRAL,
                onClick = onBackClick,
            )
        } else {
            // Keeps the title centered when there is no trailing icon
            Box(Modifier.size(iconSizeConfig.buttonSize))
        }
    }
}
