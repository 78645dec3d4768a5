package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import hu.jalbenex.core.ui.compose.theme.ColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.compose.theme.ShapeScheme
import hu.jalbenex.core.ui.compose.theme.TypographyScheme

/** The app's Compose theme as the cards read it: the colours, shapes and text styles in effect. */
object ShimmerTheme {
    val colors: ColorModeScheme
        @Composable @ReadOnlyComposable get() = LocalColorModeScheme.current

    val shapes: ShapeScheme
        @Composable @ReadOnlyComposable get() = LocalShapeScheme.current

    val typography: TypographyScheme
        @Composable @ReadOnlyComposable get() = LocalTypographyScheme.current
}
