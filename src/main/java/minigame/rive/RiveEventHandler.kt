/*
 * Reacts to Rive events using the current round's config. Each config entry whose event name
 * matches fires its optional trigger on the stored view. It then runs a native action chosen by
 * its handle string. The actions advance the round, report a win, start the round or play a tick
 * vibration, and unknown handles are logged.
 */
package minigame.rive

import android.os.Build
import android.os.Vibrator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveRoundConfig
import hi.ErrorLogger

internal class RiveEventHandler(
    private val rounds: List<RiveRoundConfig>?,
    private val roundCounter: MutableIntState,
    private val vibrator: Vibrator,
    private val onWinningRoundFinished: () -> Unit,
    private val onRoundStarted: () -> Unit,
    private val onNextRound: () -> Unit,
    private val riveViewState: MutableState<RiveAnimationView?>,
) : (RiveEvent) -> Unit {

    override fun invoke(event: RiveEvent) {
        val rounds = rounds
        val currentRoundConfig = rounds?.getOrNull(roundCounter.intValue)
        // Returns without acting when rounds are null, the index is past the end, or the round has
        // no events.
        val events = currentRoundConfig?.events ?: return

        for (eventConfig in events) {
            // Several entries may match one event; each runs in list order against the events list
            // read before the loop, even if a next_round entry moves the index midway.
            if (event.name == eventConfig.riveEvent) {
                eventConfig.riveTrigger?.let { triggerState ->
                    riveViewState.value?.fireState("State Machine", triggerState)
                }

                when (eventConfig.nativeHandle) {
                    "next_round" -> {
                        onNextRound()
                        // onNextRound runs before the increment, so it still sees the finished
                        // round's index; later reads then get the next round's config.
                        roundCounter.intValue++
                    }

                    "game_finished_positive" -> onWinningRoundFinished()
                    "start_trigger" -> onRoundStarted()
                    "haptic_feedback_tick" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(tickEffect())
                    }

                    else -> ErrorLogger.log("Unhandled nativeHandle: ${eventConfig.nativeHandle}")
                }
            }
        }
    }
}
