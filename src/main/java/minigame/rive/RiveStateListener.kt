/*
 * Watches playback of one Rive view and calls the ready callback once, on the first play
 * notification, using a shared flag that starts true; other notifications do nothing.
 */
package minigame.rive

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

internal class RiveStateListener(
    private val onAnimationPlayed: (riveView: RiveAnimationView) -> Unit,
    private val riveView: RiveAnimationView,
    private val hasPlayed: MutableState<Boolean>,
) : RiveFileController.Listener {
    override fun notifyLoop(animation: PlayableInstance) = Unit
    override fun notifyPause(animation: PlayableInstance) = Unit
    override fun notifyPlay(animation: PlayableInstance) {
        // Clearing the flag before the callback makes later plays no-ops, and because RiveView
        // reads the same state, it switches AndroidView to the real update.
        if (hasPlayed.value) {
            hasPlayed.value = false
            onAnimationPlayed(riveView)
        }
    }
    override fun notifyStateChanged(stateMachineName: String, stateName: String) = Unit
    override fun notifyStop(animation: PlayableInstance) = Unit
}
