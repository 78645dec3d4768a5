/*
 * Draws a fixed-size rounded badge with a centered, tinted drawable icon. The selected flag
 * chooses between two background colors and two icon colors. An optional drop shadow starts the
 * modifier chain, and the size object supplies the box size, inner padding and icon size. Theme
 * locals supply most defaults.
 */
package hu.jalbenex.core.ui.compose.component.common.badge

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ui.effects.dropShadow
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme

@Composable
fun IconBadge(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    selectedIconColor: Color = LocalColorModeScheme.current.selectedIconColor,
    iconColor: Color = LocalColorModeScheme.current.iconColor,
    selectedBackgroundColor: Color,
    backgroundColor: Color = LocalColorModeScheme.current.backgroundColor,
    size: IconBadgeSize,
    shape: RoundedCornerShape = LocalShapeScheme.current.badge,
    selected: Boolean = true,
    withShadow: Boolean = true,
) {
    // A selected badge takes the selected background and tint; otherwise it uses the plain ones,
    // which default to theme colors.
    val bgColor = if (selected) selectedBackgroundColor else backgroundColor
    val tintColor = if (selected) selectedIconColor else iconColor
    // The shadow uses the badge's own shape so its outline matches, and an empty Modifier stands
    // in when the shadow is turned off.
    val shadowModifier =
        if (withShadow) {
            Modifier.dropShadow(
                shape = shape,
                color = LocalColorModeScheme.current.shadowColor,
            )
        } else Modifier

    // Order matters here: size fixes the outer box, background fills it, and padding shrinks the
    // content area. The caller's modifier is appended last, so it acts only on that padded inner
    // area.
    val badgeModifier =
        shadowModifier
            .size(size.boxSize)
            .background(
                color = bgColor,
                shape = shape,
            )
            .padding(size.padding)
            .then(modifier)

    Box(
        modifier = badgeModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The icon gets its own size from the size object, is centered in the padded box, and is
        // recolored by the tint filter.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "icon",
            modifier =
                Modifier
                    .size(size.iconSize),
            colorFilter = ColorFilter.tint(color = tintColor),
        )
    }
}
