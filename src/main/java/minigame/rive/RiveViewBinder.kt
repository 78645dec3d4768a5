/*
 * Runs on the first play: it stores the view in shared state so triggers can be fired later, then
 * gives the caller the round-start callback; storing first lets an immediate start call find the
 * view.
 */
package minigame.rive

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView

internal class RiveViewBinder(
    private val onRiveReady: (playStartCallback: () -> Unit) -> Unit,
    private val onReady: () -> Unit,
    private val riveViewState: MutableState<RiveAnimationView?>,
) : (RiveAnimationView) -> Unit {
    override fun invoke(riveView: RiveAnimationView) {
        riveViewState.value = riveView
        onRiveReady(onReady)
    }
}
