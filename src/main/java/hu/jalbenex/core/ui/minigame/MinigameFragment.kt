/*
 * Draws the game in Compose: a title, then either the won message with a close button or the Rive
 * game with a play button. The game hands back its start callback once it is ready, and the play
 * button invokes it. The game's round callbacks drive the view model, whose state enables or hides
 * the controls.
 */
package hu.jalbenex.core.ui.minigame

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dashboard.actions.DashboardNavigationAction
import app.dashboard.actions.DeepLinkOrMinigameFactory
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import minigame.rive.MinigameScreen

/**
 * A minigame (a Rive animation game) played round by round: a tap on play starts the next round,
 * the animation's events move on to the next round or end the game with a win.
 */
@AndroidEntryPoint
class MinigameFragment : Hilt_MinigameFragment<MinigameViewState>() {

    override val viewModel: MinigameViewModel by viewModels()

    override val screenName: ScreenName? = null

    /** Whether a tap may start a round now: the game is ready (no round running). */
    private val clickCheck = DeepLinkOrMinigameFactory(this, 1)

    /**
     * Read from the arguments on each access. The !! throws if they hold no Minigame under
     * ARG_MINIGAME.
     */
    private val minigame: Minigame
        get() = BundleCompat.getParcelable(requireArguments(), ARG_MINIGAME, Minigame::class.java)!!

    @Composable
    override fun composeContent(viewState: MinigameViewState?) {
        val minigame = minigame
        // Null until onRiveReady supplies the start callback, so an early tap on play does
        // nothing. remember keeps the callback across recompositions.
        var playStart by remember { mutableStateOf<(() -> Unit)?>(null) }
        Column(
            Modifier
                .fillMaxSize()
                .background(LocalColorModeScheme.current.backgroundDefault)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(minigame.title, color = LocalColorModeScheme.current.textDefault, style = LocalTypographyScheme.current.titleStyle)
            if (viewState == MinigameWonState) {
                Text(stringResource(R.string.minigame_won), color = LocalColorModeScheme.current.textDefault)
                Button(onClick = { findNavController().popBackStack() }) { Text(stringResource(R.string.minigame_close)) }
                // Leaves the Column early, so a won game shows neither the animation nor the play
                // button.
                return@Column
            }
            MinigameScreen(
                configId = minigame.minigameAttributes.configId,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                riveRounds = minigame.minigameAttributes.rounds,
                checkIsClickEnabled = { clickCheck() == true },
                onRiveReady = { start ->
                    playStart = start
                    viewModel.onEvent(MinigameReadyState)
                },
                onNextRound = { DashboardNavigationAction(this@MinigameFragment, 1).invoke() },
                onRoundStarted = viewModel::onRoundStarted,
                onWinningRoundFinished = viewModel::onWinningRoundFinished,
            )
            // Enabled only in the ready state, so play stays disabled while loading, while a round
            // runs and after a win.
            Button(onClick = { playStart?.invoke() }, enabled = viewState == MinigameReadyState) {
                Text(stringResource(R.string.minigame_play))
            }
        }
    }

    companion object {
        /**
         * The key is shared by open() and the minigame getter.
         */
        const val ARG_MINIGAME = "minigame"

        /** Opens the minigame from [fragment]'s navigation graph. */
        fun open(fragment: Fragment, minigame: Minigame) {
            // The minigame goes into the arguments bundle, and the getter reads it back as a
            // Parcelable through BundleCompat.
            fragment.findNavController().navigate(R.id.minigameFragment, bundleOf(ARG_MINIGAME to minigame))
        }
    }
}
