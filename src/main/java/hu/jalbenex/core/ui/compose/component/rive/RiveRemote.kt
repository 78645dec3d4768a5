/*
 * Hosts a Rive animation loaded from a url inside Compose through AndroidView, passing its events
 * to riveEventListener. A remembered played flag links this composable to RiveRemotePlayListener:
 * it starts true, and the listener sets it false on the first play and calls onRiveReady. Because
 * the flag is Compose state, that change recomposes this function and switches the update callback
 * from NoOpUpdate to the caller's update.
 */
package hu.jalbenex.core.ui.compose.component.rive

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
fun RiveRemote(
    url: String?,
    modifier: Modifier,
    update: (RiveAnimationView) -> Unit,
    onRiveReady: (RiveAnimationView) -> Unit,
    riveEventListener: (RiveEvent) -> Unit
) {
    // In inspection mode a progress icon tinted with the scheme's icon tint is drawn in place of
    // the animation, and nothing below runs.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.ic_progress),
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(LocalColorModeScheme.current.iconTint)
        )
        return
    }

    url
        ?.let {
            // True means the first play has not happened yet; only RiveRemotePlayListener clears
            // it.
            val played = remember { mutableStateOf(true) }
            // Updates are skipped until the animation has started playing for the first time
            val onUpdate: ((RiveAnimationView) -> Unit) = if (played.value) NoOpUpdate else update
            // The factory lambda is remembered per url and callbacks, so a new lambda instance is
            // created only when one of those keys changes.
            AndroidView(
                factory = remember(url, onRiveReady, riveEventListener) {
                    { context: Context ->
                        RiveAnimationView.Builder(context)
                            .setResource(it)
                            .build()
                            .apply {
                                // The listener receives the view itself so it can hand it to
                                // onRiveReady, and shares the played flag with this composable.
                                registerListener(RiveRemotePlayListener(onRiveReady, this, played))
                                addEventListener(RiveRemoteEventListener(riveEventListener))
                            }
                    }
                },
                modifier = modifier,
                update = onUpdate
            )
        }
        ?: run {
            // A null url still takes up the modifier's space with an empty Box.
            Box(modifier = modifier)
        }
}
