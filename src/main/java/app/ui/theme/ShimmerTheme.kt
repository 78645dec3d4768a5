package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the loading shimmer: its base and the highlight that sweeps across it. */
class ShimmerTheme(
    val shimmerBaseColor: Color = Color(0xFFE0E0E0),
    val shimmerHighlightColor: Color = Color(0xFFF5F5F5),
) {
    /** The shimmer's colour where one colour is drawn (the minigame's preview tint). */
    val color: Color get() = shimmerBaseColor
}

val LocalShimmerTheme = staticCompositionLocalOf { ShimmerTheme() }
