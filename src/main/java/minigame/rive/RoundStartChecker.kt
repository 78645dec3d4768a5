/*
 * Starts the current round, but only when clicks are allowed: it fires the round's start trigger
 * on the stored view, then reports whether the round's events include game_finished_positive. For
 * example, a round whose events are start_trigger and next_round reports false.
 */
package minigame.rive

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveRoundConfig

internal class RoundStartChecker(
    private val isClickEnabled: () -> Boolean,
    private val rounds: List<RiveRoundConfig>?,
    private val onWinResult: (Boolean) -> Unit,
    private val roundCounter: MutableIntState,
    private val riveViewState: MutableState<RiveAnimationView?>,
) : () -> Unit {
    override fun invoke() {
        if (!isClickEnabled()) return
        val currentRoundConfig = rounds?.getOrNull(roundCounter.intValue)
        val startTriggerState = currentRoundConfig?.startTrigger
        startTriggerState?.let { riveViewState.value?.fireState("State Machine", it) }
        val isWinner =
            currentRoundConfig?.events?.any { it.nativeHandle == "game_finished_positive" }
        // Null rounds, an out-of-range index or missing events give a null result, reported as
        // false; the callback runs even with no view or trigger.
        onWinResult(isWinner == true)
    }
}
