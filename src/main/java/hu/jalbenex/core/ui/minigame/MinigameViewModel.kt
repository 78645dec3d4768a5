package hu.jalbenex.core.ui.minigame

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/**
 * The minigame's progress: ready for a round once the animation plays and after each round, a round
 * running in between, won once the winning round has finished.
 */
@HiltViewModel
class MinigameViewModel @Inject constructor() : CoreViewModel<MinigameViewState>(MinigameLoadingState) {

    /** The animation is ready for the next round ([MinigameReadyState]); a won game stays won. */
    fun onEvent(event: MinigameViewState) {
        if (viewState != MinigameWonState) setState(event)
    }

    /** A round has started; [winning] when it is the one that wins the game. */
    fun onRoundStarted(winning: Boolean) = onEvent(MinigamePlayingState(winning))

    fun onWinningRoundFinished() = setState(MinigameWonState)
}
