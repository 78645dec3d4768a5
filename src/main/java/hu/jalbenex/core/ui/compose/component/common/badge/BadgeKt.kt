/*
 * Draws a rounded badge: an optional start icon, optional text and an optional end icon, all on
 * one background. The `selected` flag picks the colours: the caller's colours when it is true, and
 * theme defaults or disabled tints when it is false. `size` sets the height, padding and
 * typography. An outer Box fixes the height and centres the content row, and the row's shadow is
 * optional.
 */
package hu.jalbenex.core.ui.compose.component.common.badge

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.AutoHeightText
import ui.effects.dropShadow
import hu.jalbenex.core.ui.compose.modifier.extension.optional
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * `selected` defaults to true, so `selectedTextColor`, `backgroundColor` and `iconColor` are what
 * show unless the caller passes false.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String?,
    selectedTextColor: Color,
    defaultTextColor: Color = LocalColorModeScheme.current.badgeText,
    @DrawableRes startDrawable: Int? = null,
    @DrawableRes endDrawable: Int? = null,
    iconColor: Color = LocalColorModeScheme.current.badgeIcon,
    backgroundColor: Color,
    defaultBackgroundColor: Color = LocalColorModeScheme.current.badgeBackground,
    size: BadgeSize = BadgeSize.MEDIUM,
    shape: RoundedCornerShape = LocalShapeScheme.current.badgeShape,
    selected: Boolean = true,
    shadow: Boolean = true,
) {
    // When not selected, the required `backgroundColor` argument is ignored in favour of the
    // scheme default.
    val currentBackgroundColor: Color = if (selected) backgroundColor else defaultBackgroundColor
    // Icons fall back to the scheme's disabled tint when the badge is not selected
    val iconTint: Color = if (selected) iconColor else LocalColorModeScheme.current.badgeIconDisabled

    // The `when` covers every BadgeSize entry, so adding a size needs a new branch here as well as
    // its dimensions.
    val textStyle: TextStyle = when (size) {
        BadgeSize.SMALL -> LocalTypographyScheme.current.smallLabel
        BadgeSize.MEDIUM -> LocalTypographyScheme.current.mediumLabel
        BadgeSize.LARGE -> LocalTypographyScheme.current.largeLabel
    }

    val textColor: Color = if (selected) selectedTextColor else defaultTextColor

    // The caller's modifier is chained after `height(size.height)`, so a height it sets cannot
    // override the size-derived height.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(size.height)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .optional(shadow) {
                    // This runs only when `shadow` is true, and it sits before `background` so the
                    // shadow uses the same shape as the fill.
                    dropShadow(shape, LocalColorModeScheme.current.shadow)
                }
                .background(currentBackgroundColor, shape)
                .padding(size.horizontalPadding, size.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `spacedBy(4.dp)` puts gaps only between children that are present, so a lone icon or
            // lone text gets no extra spacing.
            if (startDrawable != null) {
                Image(
                    painter = painterResource(startDrawable),
                    contentDescription = "startDrawable",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(iconTint),
                )
            }
            // A null text gives an icon-only badge, while an empty string still composes the text
            // element.
            if (text != null) {
                AutoHeightText(
                    text,
                    color = textColor,
                    style = textStyle,
                    textAlign = TextAlign.Center
                )
            }
            // The end icon shares the same tint as the start icon, so both switch to the disabled
            // tint together.
            if (endDrawable != null) {
                Image(
                    painter = painterResource(endDrawable),
                    contentDescription = "endDrawable",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(iconTint),
                )
            }
        }

    }
}
