/*
 * Sets a ComposeView's content inside CoreTheme and then UIVariant, reading both values from the
 * application object.
 */
package hu.jalbenex.core.ui.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.ui.compose.theme.CoreTheme
import hu.jalbenex.core.ui.compose.variant.UIVariant

/**
 * Sets [content] wrapped in the application's [CoreTheme] and [UIVariant].
 */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    // Read once before setContent, so recompositions reuse these values; the cast throws if the
    // application is not a CoreApplication.
    val theme = (context.applicationContext as CoreApplication).lazyStartupAction.value
    val scheme = (context.applicationContext as CoreApplication).lazyBackgroundAction.value
    setContent {
        CoreTheme(theme) {
            UIVariant(scheme) {
                content()
            }
        }
    }
}
