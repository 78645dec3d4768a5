/*
 * Draws a fixed-size icon button whose fill, icon tint, border and shadow depend on its type and
 * on live hover and press state. One remembered interaction source feeds both state readers and
 * the clickable and hoverable modifiers, so pointer changes trigger recomposition with new colors.
 * Colors and shape are read from theme composition locals, so callers must provide those locals.
 */
package ui.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType
import ui.effects.coloredShadow
import ui.theme.LocalColors
import ui.theme.LocalShapes

// The enabled flag controls whether the button is clickable and hoverable.
@Composable
fun IconButton(
    iconId: Int,
    modifier: Modifier = Modifier,
    config: IconButtonSizeConfig,
    type: IconButtonType,
    enabled: Boolean = true,
    onPress: () -> Unit
) {
    // Remembering keeps one source across recompositions; creating a new one each time would lose
    // the hover and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Both values are delegated State reads, so the color choices below recompose whenever pointer
    // state changes.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    val colors = LocalColors.current
    val shape: Shape = LocalShapes.current.button
    // Branches follow the declaration order of IconButtonType.
    val background: Color = when (type.ordinal) {
        // Pressed is tested before hovered, so a press while hovering gives
        // accentBackgroundPressed, not the hovered color.
        0 -> when {
            isPressed -> colors.accentBackgroundPressed
            isHovered -> colors.accentBackgroundHovered
            else -> colors.accentBackground
        }
        // Ordinal 1 never paints a fill, whatever the pointer state.
        1 -> Color.Transparent
        2 -> when {
            isPressed -> colors.contrastBackgroundPressed
            isHovered -> colors.contrastBackgroundHovered
            else -> colors.contrastBackground
        }
        3 -> when {
            isPressed -> colors.surfaceBackgroundPressed
            isHovered -> colors.surfaceBackgroundHovered
            else -> colors.surfaceBackground
        }
        // Ordinal 4 is transparent at rest and shows the surface fills only while hovered or
        // pressed.
        4 -> when {
            isPressed -> colors.surfaceBackgroundPressed
            isHovered -> colors.surfaceBackgroundHovered
            else -> Color.Transparent
        }
        else -> throw NoWhenBranchMatchedException()
    }
    val iconColor: Color = when (type.ordinal) {
        // Ordinals 0 and 2 keep one icon color that ignores hover and press.
        0, 2 -> colors.iconOnAccent
        1, 3, 4 -> when {
            isPressed -> colors.iconPressed
            isHovered -> colors.iconHovered
            else -> colors.icon
        }
        else -> throw NoWhenBranchMatchedException()
    }
    Box(modifier = modifier) {
        // Neutral buttons always cast a shadow, subtle ones only while hovered or pressed.
        val shadowModifier =
            if (type == IconButtonType.NEUTRAL ||
                (type == IconButtonType.SUBTLE && (isHovered || isPressed))
            ) {
                // The shadow comes ahead of clip in the chain, so the clip does not cut it.
                Modifier.coloredShadow(shape, colors.shadow.copy(alpha = 0.24f), 24.dp, 8.dp)
            } else {
                Modifier
            }
        // Fill comes before clip and uses the same shape, so the background stays inside the
        // outline.
        var touchModifier = shadowModifier
            .size(config.size)
            .background(background, shape)
            .clip(shape)
        if (type == IconButtonType.SECONDARY) {
            val borderColor: Color = when {
                isPressed -> colors.borderPressed
                isHovered -> colors.borderHovered
                else -> colors.border
            }
            // Only this type gets a 1dp outline, with the same pressed-over-hovered priority.
            touchModifier = touchModifier.border(1.dp, borderColor, shape)
        }
        // With indication null there is no ripple, so the color changes are the only feedback.
        // Padding follows the input modifiers, so the whole sized box takes clicks.
        Box(
            modifier = touchModifier
                .clickable(interactionSource, indication = null, enabled = enabled, onClick = onPress)
                .hoverable(interactionSource, enabled = enabled)
                .padding(config.padding)
        ) {
            // The icon is always 24dp and tinted with iconColor, and the padding insets it from
            // the button edge.
            Image(
                painter = painterResource(iconId),
                contentDescription = "buttonIcon",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
    }
}
