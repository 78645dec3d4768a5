/*
 * Runs a multi-round minigame on top of RiveRemote, where checkResult holds one entry per round.
 * The lambdas share two remembered values: currentRoundIndex and prevVfxScore. On the first play,
 * onRiveReadyListener clears the score, calls onRiveReady and starts round 0. Each Rive event may
 * vibrate, then either moves to the next round and starts it or reports the end of the game.
 * Meanwhile update restarts playback whenever the current round has a non-null result.
 */
package hu.jalbenex.core.ui.compose.component.rive

import android.os.Build
import android.os.VibrationEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.extensions.vibrator

@Composable
fun RiveRemoteForMinigame(
    url: String?,
    modifier: Modifier,
    checkResult: List<Int?>?,
    checkIsClickEnabled: () -> Boolean,
    onRiveReady: (RiveAnimationView) -> Unit,
    onNextRound: () -> Unit,
    onRoundStarted: (Int) -> Unit,
    onWinningRoundFinished: () -> Unit
) {
    val context = LocalContext.current
    val vibrator = context.vibrator
    // Result of the last round started. It is null before any round starts, and an event vibrates
    // only when it is non-null.
    val prevVfxScore: MutableState<Int?> = remember { mutableStateOf(null) }
    val currentRoundIndex = remember { mutableIntStateOf(0) }

    // Does nothing while checkIsClickEnabled returns false. Otherwise it stores this round's
    // result, which is null if checkResult is null or too short, and reports the round index.
    val startRound: () -> Unit = remember(
        checkIsClickEnabled,
        checkResult,
        onRoundStarted,
    ) {
        {
            if (checkIsClickEnabled()) {
                val roundIndex = currentRoundIndex.intValue
                prevVfxScore.value = checkResult?.getOrNull(roundIndex)
                onRoundStarted(roundIndex)
            }
        }
    }

    val update: (RiveAnimationView) -> Unit = remember(context, checkResult) {
        { animationView ->
            // Keeps the animation running while the current round still has a result to show
            if (checkResult?.getOrNull(currentRoundIndex.intValue) != null && !animationView.isPlaying) {
                animationView.play()
            }
        }
    }

    // The score is cleared first, so if the first startRound is skipped because clicks are
    // disabled, the first event does not vibrate.
    val onRiveReadyListener: (RiveAnimationView) -> Unit = remember(onRiveReady, startRound) {
        { animationView ->
            prevVfxScore.value = null
            onRiveReady.invoke(animationView)
            startRound()
        }
    }

    // Any Rive event, whatever it carries, is treated as the end of the current round.
    val onRiveEvent: (RiveEvent) -> Unit = remember(
        checkResult,
        vibrator,
        onWinningRoundFinished,
        startRound,
        onNextRound
    ) {
        { _ ->
            if (prevVfxScore.value != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Predefined effects need API 29, so older devices get no haptic click.
                vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            }
            val roundIndex = currentRoundIndex.intValue
            // Example: with three results, events at index 0 and 1 advance to 1 and 2, and the
            // event at index 2 (lastIndex) finishes the game. A null checkResult finishes it on
            // the first event.
            if (checkResult != null && roundIndex < checkResult.lastIndex) {
                currentRoundIndex.intValue = roundIndex + 1
                onNextRound()
                startRound()
            } else {
                onWinningRoundFinished()
            }
        }
    }

    RiveRemote(
        url = url,
        modifier = modifier,
        update = update,
        onRiveReady = onRiveReadyListener,
        riveEventListener = onRiveEvent
    )
}
