package hu.jalbenex.core.ui.compose.component.common.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of a [Badge]: its height and the padding around its content. */
enum class BadgeSize(val height: Dp, val horizontalPadding: Dp, val verticalPadding: Dp) {
    SMALL(20.dp, 6.dp, 2.dp),
    MEDIUM(24.dp, 8.dp, 4.dp),
    LARGE(32.dp, 10.dp, 6.dp),
}
