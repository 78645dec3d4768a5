/*
 * Builds a Rive-driven minigame screen from the round configs and the host callbacks. It keeps two
 * pieces of remembered state that every callback shares: the live animation view and the current
 * round index. The round-start checker, the view binder and the event handler each read or write
 * that state. All of them go to RiveView, which creates the Android view. The binder runs once on
 * the first play and hands the start callback to the caller, so the start triggers need the view
 * to be stored first.
 */
package minigame.rive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.extensions.vibrator
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveRoundConfig

@Composable
fun MinigameScreen(
    configId: String?,
    modifier: Modifier,
    riveRounds: List<RiveRoundConfig>?,
    checkIsClickEnabled: () -> Boolean,
    onRiveReady: (playStartCallback: () -> Unit) -> Unit,
    onNextRound: () -> Unit,
    onRoundStarted: (Boolean) -> Unit,
    onWinningRoundFinished: () -> Unit,
) {
    val context = LocalContext.current
    val vibrator = context.vibrator
    val riveViewState = remember { mutableStateOf<RiveAnimationView?>(null) }
    // Round index into riveRounds, starting at 0; only the event handler increments it, on a
    // next_round event.
    val currentRound = remember { mutableIntStateOf(0) }
    // Keyed on its callbacks and rounds but not on the index, because the checker reads the index
    // state each time it is invoked.
    val onRoundStart = remember(checkIsClickEnabled, riveRounds, onRoundStarted) {
        RoundStartChecker(
            checkIsClickEnabled,
            riveRounds,
            onRoundStarted,
            currentRound,
            riveViewState
        )
    }
    // Fires the current round's start trigger whenever AndroidView runs its update step; RiveView
    // passes it only after the first play.
    val update: (RiveAnimationView) -> Unit = remember(context, riveRounds) {
        { riveView ->
            val currentRoundConfig = riveRounds?.getOrNull(currentRound.intValue)
            currentRoundConfig?.startTrigger?.let {
                riveView.fireState("State Machine", it)
            }
        }
    }
    val onRiveReadyRemembered: (RiveAnimationView) -> Unit = remember(onRiveReady, onRoundStart) {
        RiveViewBinder(onRiveReady, onRoundStart, riveViewState)
    }
    val onRiveEvent: (RiveEvent) -> Unit = remember(
        riveRounds,
        vibrator,
        onWinningRoundFinished,
        onRoundStart,
        onNextRound
    ) {
        RiveEventHandler(
            riveRounds,
            currentRound,
            vibrator,
            onWinningRoundFinished,
            onRoundStart,
            onNextRound,
            riveViewState
        )
    }
    // RiveView gets the three callbacks it needs to drive the game.
    RiveView(configId, modifier, update, onRiveReadyRemembered, onRiveEvent)
}
