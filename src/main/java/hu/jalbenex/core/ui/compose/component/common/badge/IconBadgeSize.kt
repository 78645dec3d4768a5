package hu.jalbenex.core.ui.compose.component.common.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of an [IconBadge]: the badge's box, the padding inside it and its icon. */
enum class IconBadgeSize(val boxSize: Dp, val padding: Dp, val iconSize: Dp) {
    SMALL(24.dp, 4.dp, 16.dp),
    LARGE(32.dp, 6.dp, 20.dp),
}
