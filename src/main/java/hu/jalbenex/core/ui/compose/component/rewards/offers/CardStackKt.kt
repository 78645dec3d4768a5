package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.data.network.model.VisualAttributes
import ui.effects.dropShadow
import hu.jalbenex.core.ui.compose.extensions.parseColorOrNull
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme

/**
 * A card stack composable that renders a front card and, optionally, a padded card behind it.
 *
 * The [numberOfShadows] parameter controls the card behind the front card:
 * - **below 2** — only the front card is drawn.
 * - **2+** — the padded card behind the front card is drawn as well.
 *
 * Background colors for the cards are derived from [VisualAttributes] by subtracting
 * a fixed amount from the red, green and blue components of the theme-dependent background color.
 * Without a usable color, theme colors are used.
 *
 * @param modifier Modifier applied to the root card stack container.
 * @param config Stack configuration controlling heights and padding.
 * @param designAttributes Optional visual attributes for brand-styled backgrounds.
 * @param numberOfShadows Controls whether the card behind the front card is shown.
 */
@Composable
public fun CardStack(
  modifier: Modifier = Modifier,
  config: StackConfig = StackConfig.Default,
  designAttributes: VisualAttributes? = null,
  numberOfShadows: Int = 2,
) {
  // The front card is lowered by 0.05 per channel and the rear card by 0.1, so with a brand color
  // the rear card is always the darker one.
  val backgroundCard = getDecreasedCardAlphaFromVisualAttributes(
    designAttributes,
    isSystemInDarkTheme(),
    0.05f,
  )
  val backgroundCardBehind = getDecreasedCardAlphaFromVisualAttributes(
    designAttributes,
    isSystemInDarkTheme(),
    0.1f,
  )
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(config.height)
      .padding(config.padding),
    contentAlignment = Alignment.Center,
  ) {
    // Any value below 2, including 0 and negatives, draws only the front card.
    if (numberOfShadows >= 2) {
      // Declared before the front card, so the front card paints over it. The rear card is also
      // inset by shadowPadding.
      Box(
        modifier = Modifier.padding(config.shadowPadding)
          .dropShadow(LocalShapeScheme.current.card, LocalColorModeScheme.current.shadow, 7f)
          .fillMaxWidth()
          .height(config.height - 10.dp)
          .background(
            color = backgroundCardBehind
              ?: LocalColorModeScheme.current.defaultColor,
            shape = LocalShapeScheme.current.card,
          ),
      )
    }
    // Both cards are 10.dp shorter than config.height: with a height of 100.dp each card asks for
    // 90.dp. The front card falls back to primaryUtilityMuted and the rear card to defaultColor.
    Box(
      modifier = Modifier
        .dropShadow(LocalShapeScheme.current.card, LocalColorModeScheme.current.shadow, 7f)
        .fillMaxWidth()
        .height(config.height - 10.dp)
        .background(
          color = backgroundCard
            ?: LocalColorModeScheme.current.primaryUtilityMuted,
          shape = LocalShapeScheme.current.card,
        ),
    )
  }
}

/**
 * Parses the theme-dependent background color of [visualAttributes] and lowers its red, green
 * and blue components by [alphaDecrement]. Returns null when no color can be parsed.
 */
public fun getDecreasedCardAlphaFromVisualAttributes(
  visualAttributes: VisualAttributes?,
  isDarkTheme: Boolean,
  alphaDecrement: Float,
): Color? {
  if (visualAttributes == null) return null
  // Dark theme reads darkBackgroundColor and light theme reads lightBackgroundColor. An unparsable
  // value returns null, so the caller's theme fallback applies.
  val cardBackground: Color = Color.parseColorOrNull(
    if (isDarkTheme) visualAttributes.darkBackgroundColor else visualAttributes.lightBackgroundColor,
  ) ?: return null
  // Alpha is left unchanged; only red, green and blue are lowered. For example, a red of 0.5 with
  // a decrement of 0.1 becomes 0.4.
  return Color(
    cardBackground.copy(
      red = (cardBackground.red - alphaDecrement).coerceAtLeast(0f),
      green = (cardBackground.green - alphaDecrement).coerceAtLeast(0f),
      blue = (cardBackground.blue - alphaDecrement).coerceAtLeast(0f),
    ).value,
  )
}
