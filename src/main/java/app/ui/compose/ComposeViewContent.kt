package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import hu.jalbenex.core.ui.compose.theme.CoreTheme

/** Sets [content] as what the view shows, in the app's Compose theme. */
fun ComposeView.setContentSetter(content: @Composable () -> Unit) = setContent { CoreTheme(null, content) }
