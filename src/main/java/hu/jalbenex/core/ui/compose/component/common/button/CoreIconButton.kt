/*
 * Draws a square themed icon button whose background, border, icon tint and shadow depend on its
 * type, its enabled flag and its live hover and press state. One interaction source is shared by
 * the clickable and hoverable modifiers, so both feed the hovered and pressed states read while
 * composing. When those states change, the colors are picked again. The caller's modifier goes on
 * an outer centering Box, while the inner Box holds the sizing, the shape, the click handling and
 * a 24dp tinted image.
 */
package hu.jalbenex.core.ui.compose.component.common.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme

@Composable
fun CoreIconButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    config: IconButtonSizeConfig,
    type: IconButtonType,
    enabled: Boolean = true,
    onPress: () -> Unit,
) {
    // Listen for input interaction states
    val interactionSource = remember { MutableInteractionSource() }
    // Both are State objects whose values are read inside the color choices below, so a hover or
    // press change recomposes the button with new colors.
    val hovered = interactionSource.collectIsHoveredAsState()
    val pressed = interactionSource.collectIsPressedAsState()

    // Fetch the shape scheme
    val shapeScheme = LocalShapeScheme.current
    val shape = shapeScheme.rounded

    // Fetch the color scheme
    val colorScheme = LocalColorModeScheme.current

    // Press is checked before hover in every branch, so a button that is hovered and pressed at
    // once shows the pressed color.
    val backgroundColor = if (enabled) {
        when (type) {
            IconButtonType.PRIMARY -> when {
                pressed.value -> colorScheme.primaryBackgroundPressed
                hovered.value -> colorScheme.primaryBackgroundHovered
                else -> colorScheme.primaryBackgroundDefault
            }

            // Secondary buttons get no fill when enabled; their look comes from the border added
            // further down.
            IconButtonType.SECONDARY -> Color.Transparent

            IconButtonType.NEUTRAL -> when {
                pressed.value -> colorScheme.neutralBackgroundPressed
                hovered.value -> colorScheme.neutralBackgroundHovered
                else -> colorScheme.neutralBackgroundDefault
            }

            // Subtle buttons stay unfilled at rest and borrow the neutral fills only while hovered
            // or pressed.
            IconButtonType.SUBTLE -> when {
                pressed.value -> colorScheme.neutralBackgroundPressed
                hovered.value -> colorScheme.neutralBackgroundHovered
                else -> Color.Transparent
            }

            else -> when {
                // Any type not matched above, apart from secondary, neutral and subtle, falls
                // through to the accent colors.
                pressed.value -> colorScheme.accentBackgroundPressed
                hovered.value -> colorScheme.accentBackgroundHovered
                else -> colorScheme.accentBackgroundDefault
            }
        }
    } else {
        // Disabling overrides every type, so even a secondary button is filled with the disabled
        // background.
        colorScheme.disabledBackground
    }

    // Types listed here tint the icon by press and hover state, while all other types use one
    // fixed on-filled tint in every state.
    val iconTint = if (enabled) {
        when (type) {
            IconButtonType.SECONDARY, IconButtonType.NEUTRAL, IconButtonType.SUBTLE -> when {
                pressed.value -> colorScheme.iconPressed
                hovered.value -> colorScheme.iconHovered
                else -> colorScheme.iconDefault
            }

            else -> colorScheme.iconOnFilled
        }
    } else {
        colorScheme.iconDisabled
    }

    // Neutral buttons cast a shadow while enabled, subtle ones while hovered or pressed
    val shadowModifier =
        if (enabled && type == IconButtonType.NEUTRAL || type == IconButtonType.SUBTLE && (hovered.value || pressed.value)) {
            // The theme's shadow color is reused at 24 percent alpha.
            Modifier.dropShadow(shape, colorScheme.shadow.copy(alpha = 0.24f), 24.dp, 8.dp)
        } else {
            Modifier
        }

    // Build the button and apply configuration
    val buttonModifier = shadowModifier
        .size(config.size)
        .background(backgroundColor, shape)
        .clip(shape)
        .then(when (type) {
            // Only enabled secondary buttons get the 1dp border, colored by press and hover with
            // the same priority as the fills.
            IconButtonType.SECONDARY -> if (enabled) {
                val borderColor = when {
                    pressed.value -> colorScheme.borderPressed
                    hovered.value -> colorScheme.borderHovered
                    else -> colorScheme.borderDefault
                }
                Modifier.border(1.dp, borderColor, shape)
            } else {
                Modifier
            }

            else -> Modifier
        })
        .clickable(
            onClick = onPress,
            interactionSource = interactionSource,
            enabled = enabled,
            indication = null,
        )
        .hoverable(
            interactionSource = interactionSource,
            enabled = enabled,
        )
        .padding(config.padding)

    // The caller's modifier only places the outer Box, so it cannot change the inner size. Padding
    // comes last in the inner chain, so with a size of 40dp and padding of 8dp the content area is
    // 24dp.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center,
        ) {
            // The icon is always drawn at 24dp whatever the size config, and the chosen tint is
            // applied through a color filter.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "buttonIcon",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconTint)
            )
        }
    }

}
