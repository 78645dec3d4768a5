/*
 * Shows toasts taken from a channel one at a time in a full-size box anchored to the bottom
 * centre. A LaunchedEffect consumes the channel and drives a single nullable state, and nothing is
 * drawn while that state is null.
 */
package hu.jalbenex.core.ui.compose.component.common.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.theme.Themes
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

/**
 * How long each toast stays before the next one is received.
 */
private const val TOAST_DURATION_MS = 3000L

/**
 * Shows the toasts sent to toastChannel one after another at the bottom of its box, each for a
 * few seconds.
 */
@Composable
fun ToastManager(
    toastChannel: ReceiveChannel<ToastData>,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = true,
) {
    var toast by remember { mutableStateOf<ToastData?>(null) }
    // Keyed on the channel, so a new channel cancels this loop and starts another; the loop
    // suspends until a toast arrives and ends when the channel closes.
    LaunchedEffect(toastChannel) {
        for (next in toastChannel) {
            toast = next
            // No receive happens during the delay, so three queued toasts show one after another
            // over about 9 seconds.
            delay(TOAST_DURATION_MS)
            toast = null
        }
    }
    // Returns before building the box, so nothing is laid out while idle.
    val current = toast ?: return
    // modifier goes to the column, not to the filling box.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = if (isPrimary) Themes.colorScheme.primary else Themes.colorScheme.surface,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
        ) {
            Text(text = current.title.text(), color = Themes.colorScheme.textPrimary, style = Themes.typography.body)
            current.description?.let {
                Text(text = it.text(), color = Themes.colorScheme.textPrimary, style = Themes.typography.body)
            }
        }
    }
}

@Composable
private fun ToastTextResource.text(): String = when (this) {
    is ToastTextResource.CopyText -> stringResource(id)
}
