/*
 * Creates the RiveAnimationView for AndroidView from the resource id. It registers a playback
 * listener that signals readiness on the first play, and an event listener that forwards Rive
 * events to the handler.
 */
package minigame.rive

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent

internal class RiveViewFactory(
    private val configId: String,
    private val onRiveReady: (riveView: RiveAnimationView) -> Unit,
    private val hasPlayed: MutableState<Boolean>,
    private val onEvent: (RiveEvent) -> Unit,
) : (Context) -> RiveAnimationView {
    override fun invoke(context: Context): RiveAnimationView {
        val builder = RiveAnimationView.Builder(context = context).setResource(configId)
        return RiveAnimationView(builder).apply {
            // The listener is given this same view, so the ready callback receives the exact view
            // it was registered on.
            registerListener(
                RiveStateListener(
                    onRiveReady,
                    this,
                    hasPlayed
                )
            )
            addEventListener(RiveEventForwarder(onEvent))
        }
    }
}
