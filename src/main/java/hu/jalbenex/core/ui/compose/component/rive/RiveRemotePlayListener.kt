/*
 * Reports only the first play of a Rive animation to onPlay, using a flag it shares with
 * RiveRemote that stays true until then. The other callbacks are empty overrides that the
 * interface requires.
 */
package hu.jalbenex.core.ui.compose.component.rive

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

class RiveRemotePlayListener(
    val onPlay: (RiveAnimationView) -> Unit,
    val animationView: RiveAnimationView,
    val playedFlag: MutableState<Boolean>,
) : RiveFileController.Listener {
    override fun notifyPlay(animation: PlayableInstance) {
        // The flag is cleared before onPlay runs, so a play reported during onPlay does not call
        // it again. Clearing it also lets RiveRemote start applying updates.
        if (playedFlag.value) {
            playedFlag.value = false
            onPlay(animationView)
        }
    }

    override fun notifyLoop(animation: PlayableInstance) {
        // required
    }

    override fun notifyPause(animation: PlayableInstance) {
        // required
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        // required
    }

    override fun notifyStop(animation: PlayableInstance) {
        // required
    }
}
