package hu.jalbenex.core.ui.minigame

import hu.jalbenex.core.di.base.CoreViewState

/** What the minigame screen shows. */
sealed class MinigameViewState : CoreViewState

/** The game's animation is loading. */
data object MinigameLoadingState : MinigameViewState()

/** The game waits for a tap to start the next round. */
data object MinigameReadyState : MinigameViewState()

/** A round is running; taps are ignored until it ends. [winning]: the round ends the game with a win. */
data class MinigamePlayingState(val winning: Boolean) : MinigameViewState()

/** The winning round has finished. */
data object MinigameWonState : MinigameViewState()
