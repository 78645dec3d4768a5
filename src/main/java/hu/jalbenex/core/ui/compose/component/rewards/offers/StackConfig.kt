package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of a [CardStack]: its height, its padding and the inset of the card drawn behind. */
enum class StackConfig(val height: Dp, val padding: PaddingValues, val shadowPadding: PaddingValues) {
    Default(40.dp, PaddingValues(horizontal = 16.dp), PaddingValues(start = 12.dp, end = 12.dp, top = 10.dp)),
    Large(60.dp, PaddingValues(horizontal = 16.dp), PaddingValues(start = 16.dp, end = 16.dp, top = 14.dp)),
}
