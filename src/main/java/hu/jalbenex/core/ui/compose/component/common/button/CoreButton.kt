/*
 * Renders a themed button whose colors, shape and text style come from the theme locals read
 * through `LocalColorModeScheme`, `LocalShapeScheme` and `LocalTypographyScheme`. One
 * `MutableInteractionSource` is shared by `clickable` and `hoverable`, and the hovered and pressed
 * states collected from it pick the background, text, icon and border colors on each
 * recomposition. Those colors and the size config build one modifier chain, which is applied to an
 * inner box holding a row of an optional start icon, the text and an optional end icon. The second
 * overload forwards its arguments to the first, mapping `fillMaxWidth` to `fillWidth` and
 * `onClick` to `onPress`.
 */
package hu.jalbenex.core.ui.compose.component.common.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.AutoHeightText
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * A versatile button component.
 *
 * You can customize the look and feel of the button, including its colors, [buttonType], [sizeConfig], [enabled] states
 * optionally you can provide a start and end icon to it.
 *
 * @param text The [String] to display in the button
 * @param modifier The [Modifier] to apply to the button
 * @param startIcon The optional icon to display at the start of the button
 * @param endIcon The optional icon to display at the end of the button
 * @param sizeConfig The [ButtonSizeConfig] to apply to the button
 * @param buttonType The [ButtonType] to apply to the button
 * @param enabled The enabled state of the button
 * @param fillWidth Whether the button fills the available width
 * @param onPress The [Function] to execute when the button is pressed
 */
@Composable
fun CoreButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    sizeConfig: ButtonSizeConfig = ButtonSizeConfig.MEDIUM,
    buttonType: ButtonType = ButtonType.PRIMARY,
    enabled: Boolean = true,
    fillWidth: Boolean = false,
    onPress: () -> Unit,
) {
    // `remember` keeps one source across recompositions. A fresh source on each pass would lose
    // the hover and press interactions and reset both collected states.
    val interactionSource = remember { MutableInteractionSource() }
    // These are `State` delegates, so a hover or press change recomposes the button and the color
    // choices below are evaluated again.
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    val color = LocalColorModeScheme.current
    val shape = LocalShapeScheme.current
    val typography = LocalTypographyScheme.current
    // `SMALL` and `MEDIUM` share `defaultShape`, and only `LARGE` uses `largeShape`. The chosen
    // shape is reused for the background, the clip and the border so that all three match.
    val shapeConfig =
        when (sizeConfig) {
            ButtonSizeConfig.SMALL -> shape.defaultShape
            ButtonSizeConfig.MEDIUM -> shape.defaultShape
            ButtonSizeConfig.LARGE -> shape.largeShape
        }

    // Here I define the colors of the button based on the state of the button
    val backgroundColor =
        if (enabled) {
            // In every stateful branch, pressed is tested before hovered, so a pointer that is
            // both hovering and pressing shows the pressed color. For example, a `PRIMARY` button
            // that is pressed and hovered gets `actionPressed`.
            when (buttonType) {
                ButtonType.PRIMARY ->
                    when {
                        isPressed -> color.actionPressed
                        isHovered -> color.actionHovered
                        else -> color.actionDefault
                    }
                // `SECONDARY` has no fill of its own. While enabled, its outline comes from the
                // border added further down.
                ButtonType.SECONDARY -> Color.Transparent
                ButtonType.SUBTLE ->
                    when {
                        isPressed -> color.actionSubtlePressed
                        isHovered -> color.actionSubtleHovered
                        else -> color.actionSubtleDefault
                    }
                ButtonType.BG ->
                    when {
                        isPressed -> color.bgPressed
                        isHovered -> color.bgHovered
                        else -> color.bgDefault
                    }
                ButtonType.PRIMARY_INVERTED ->
                    when {
                        isPressed -> color.actionInvertedPressed
                        isHovered -> color.actionInvertedHovered
                        else -> color.actionInvertedDefault
                    }
            }
        } else {
            // A disabled button ignores both type and interaction state. Every type gets
            // `actionBlocked`, and because `clickable` and `hoverable` are disabled as well, the
            // interaction states stop changing.
            color.actionBlocked
        }

    val textColor =
        if (enabled) {
            when (buttonType) {
                // `PRIMARY` and `SUBTLE` keep the same text color in every state, so only their
                // background reacts to hover and press.
                ButtonType.PRIMARY -> color.bgStandard
                ButtonType.SECONDARY ->
                    when {
                        isPressed -> color.textPressed
                        isHovered -> color.textHovered
                        else -> color.textDefault
                    }
                ButtonType.SUBTLE -> color.bgStandard
                ButtonType.BG ->
                    when {
                        isPressed -> color.textPressed
                        isHovered -> color.textHovered
                        else -> color.textDefault
                    }
                ButtonType.PRIMARY_INVERTED ->
                    when {
                        isPressed -> color.textInvertedPressed
                        isHovered -> color.textInvertedHovered
                        else -> color.textInvertedDefault
                    }
            }
        } else {
            color.textBlocked
        }

    // The icon tint mirrors the text color rules. `PRIMARY` and `SUBTLE` use a fixed light tint,
    // and the other types switch by press and hover.
    val iconTint =
        if (enabled) {
            when (buttonType) {
                ButtonType.PRIMARY -> color.iconLight
                ButtonType.SECONDARY ->
                    when {
                        isPressed -> color.iconPressed
                        isHovered -> color.iconHovered
                        else -> color.iconDefault
                    }
                ButtonType.SUBTLE -> color.iconLight
                ButtonType.BG ->
                    when {
                        isPressed -> color.iconPressed
                        isHovered -> color.iconHovered
                        else -> color.iconDefault
                    }
                ButtonType.PRIMARY_INVERTED ->
                    when {
                        isPressed -> color.iconInvertedPressed
                        isHovered -> color.iconInvertedHovered
                        else -> color.iconInvertedDefault
                    }
            }
        } else {
            color.iconDisabled
        }

    // The height always comes from `sizeConfig`, and the width either fills the constraints or
    // wraps the content. The background is drawn with the shape before the clip, and the clip then
    // also applies to everything later in the chain.
    val backgroundModifier =
        (
            if (fillWidth) {
                Modifier
                    .height(sizeConfig.height)
                    .fillMaxWidth()
            } else {
                Modifier.height(
                    sizeConfig.height,
                )
            }
        ).background(backgroundColor, shapeConfig).clip(shapeConfig)

    // Only an enabled `SECONDARY` button gets a border. A disabled `SECONDARY` button shows the
    // `actionBlocked` fill with no outline.
    val backgroundModifierBorder =
        if (buttonType == ButtonType.SECONDARY && enabled) {
            // Here I define the border color of the button based on the types state of the button
            // if the button is in hover state, the border color will be different
            val borderColor =
                when {
                    isPressed -> color.borderPressed
                    isHovered -> color.borderHovered
                    else -> color.borderDefault
                }
            // The 1.dp border uses the same shape as the background, so its corners follow the
            // clipped fill.
            backgroundModifier.border(1.dp, borderColor, shapeConfig)
        } else {
            backgroundModifier
        }
    // Padding comes after `clickable` and `hoverable`, so the whole padded area responds to input
    // and the padding only insets the row. `indication = null` removes the default press effect,
    // which leaves the color changes above as the only visual feedback.
    val clickableModifier =
        backgroundModifierBorder
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onPress,
            ).hoverable(interactionSource = interactionSource, enabled = enabled)
            .padding(horizontal = sizeConfig.horizontalPadding, vertical = sizeConfig.verticalPadding)
    // The text style grows with the size config in the same three steps as the height and padding.
    val selectedTypography =
        when (sizeConfig) {
            ButtonSizeConfig.SMALL -> typography.smallStyle
            ButtonSizeConfig.MEDIUM -> typography.mediumStyle
            ButtonSizeConfig.LARGE -> typography.largeStyle
        }
    // The caller's modifier goes on this outer box, not on the styled inner one. Anything it adds,
    // such as padding, therefore sits outside the background and the click area.
    Box(
        modifier = modifier,
    ) {
        Box(
            modifier = clickableModifier,
            contentAlignment = Alignment.Center,
        ) {
            // `spacedBy(8.dp)` puts gaps only between children that are present. With no icons,
            // the text sits alone with no extra space.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both icons are fixed at 24.dp whatever the `sizeConfig`. The tint filter
                // replaces the drawable's own colors, so the icon always follows the state-driven
                // `iconTint`.
                if (startIcon != null) {
                    Image(
                        painter = painterResource(startIcon),
                        contentDescription = "buttonStartIcon",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(iconTint),
                    )
                }

                // The text receives the style chosen for the size and the color resolved from
                // type, enabled flag and interaction state.
                AutoHeightText(
                    text = text,
                    style = selectedTypography,
                    color = textColor,
                    textAlign = TextAlign.Center,
                )
                // The end icon gets the same size and tint as the start icon, so the two stay
                // visually matched.
                if (endIcon != null) {
                    Image(
                        painter = painterResource(endIcon),
                        contentDescription = "buttonEndIcon",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(iconTint),
                    )
                }
            }
        }
    }
}

/** [CoreButton] under the argument names the birthday modal passes. */
@Composable
fun CoreButton(text: String, enabled: Boolean, fillMaxWidth: Boolean, onClick: () -> Unit) =
    CoreButton(text = text, enabled = enabled, fillWidth = fillMaxWidth, onPress = onClick)
