/*
 * Shows the Rive minigame inside Compose. It draws a tinted static image in previews and a shimmer
 * placeholder while no resource id is known. Otherwise it shows an AndroidView built by
 * RiveViewFactory. The hasPlayed flag, shared with the factory's playback listener, keeps the
 * update lambda out until the first animation plays.
 */
package minigame.rive

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import app.ui.theme.LocalShimmerTheme as ShimmerTheme

@Composable
internal fun RiveView(
    configId: String?,
    modifier: Modifier,
    update: (RiveAnimationView) -> Unit,
    onRiveReady: (riveView: RiveAnimationView) -> Unit,
    onEvent: (RiveEvent) -> Unit,
) {
    if (LocalInspectionMode.current) {
        Image(
            painterResource(R.drawable.rive),
            contentDescription = null,
            modifier,
            colorFilter = ColorFilter.tint(ShimmerTheme.current.color, BlendMode.SrcIn)
        )
        return
    }
    // With a null id, no view, factory or flag is created until an id arrives.
    if (configId == null) {
        ShimmerPlaceholder(modifier)
        return
    }

    // Starts true and is set false by RiveStateListener on the first play; being Compose state,
    // the change recomposes this function.
    val hasPlayed = remember { mutableStateOf(true) }
    val factory = remember(configId, onRiveReady, onEvent) {
        RiveViewFactory(configId, onRiveReady, hasPlayed, onEvent)
    }
    // Updates are ignored until the first animation starts playing
    AndroidView(factory, modifier, if (hasPlayed.value) NoOpUpdate else update)
}
