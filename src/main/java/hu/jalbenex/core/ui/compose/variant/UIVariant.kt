package hu.jalbenex.core.ui.compose.variant

import androidx.compose.runtime.Composable

/**
 * The UI variant of the Compose screens, chosen from the application's background value
 * (CoreApplication.lazyBackgroundAction); the app has one variant, so the content shows as it is.
 */
@Composable
fun UIVariant(variant: Any?, content: @Composable () -> Unit) = content()
