/*
 * Shows one challenge's details in Compose. onCreate hands the challenge id from the arguments to
 * the view model, and composeContent draws whichever state the view model publishes: a loader, an
 * error, or the challenge card followed by one milestone card per milestone. Each milestone card
 * gets this fragment, so a reached milestone's coupon can be opened through openMilestoneCoupon.
 * Other screens come here through the companion's open, which puts the id where onCreate reads it.
 */
package hu.jalbenex.core.ui.challenges.details

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.MilestoneItem
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.challenges.details.components.Card
import hu.jalbenex.core.ui.challenges.details.components.MilestoneCard
import hu.jalbenex.core.ui.compose.component.common.FullscreenLoader
import hu.jalbenex.core.ui.compose.component.offerdetail.OfferError
import hu.jalbenex.core.ui.compose.component.offerdetail.OfferErrorType
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

/**
 * A challenge's details: its card (with the stamps collected, for a stamp card) and the milestones
 * on the way, locked until reached; a reached milestone's coupon opens from its link.
 */
@AndroidEntryPoint
class ChallengeDetailsFragment : Hilt_ChallengeDetailsFragment<ChallengeDetailsViewState>() {

    override val viewModel: ChallengeDetailsViewModel by viewModels()

    override val screenName: ScreenName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string and is still passed to load. load skips the fetch
        // once a challenge is Ready, so onCreate running again for the same view model does not
        // fetch again.
        viewModel.load(requireArguments().getString(ARG_CHALLENGE_ID).orEmpty())
    }

    @Composable
    override fun composeContent(viewState: ChallengeDetailsViewState?) {
        // A null state, like Loading, falls to the else branch and shows the full-screen loader.
        when (viewState) {
            is ChallengeDetailsReady -> Column(
                Modifier
                    .fillMaxSize()
                    .background(LocalColorModeScheme.current.backgroundDefault)
                    .verticalScroll(rememberScrollState())
            ) {
                val challenge = viewState.challenge
                Card(challenge, challenge.completionCount)
                challenge.milestones.forEach { milestone ->
                    MilestoneCard(milestone, isLocked = !milestone.completed, fragment = this@ChallengeDetailsFragment)
                }
            }
            ChallengeDetailsError -> OfferError(OfferErrorType.GENERAL)
            else -> FullscreenLoader()
        }
    }

    /** Opens the coupon a completed milestone gave. */
    fun openMilestoneCoupon(milestone: MilestoneItem) {
        // A milestone that carries no coupon id opens nothing.
        val couponId = milestone.couponId ?: return
        // The coupon id is passed under the "rewardId" key.
        findNavController().navigate(R.id.couponsFragment, bundleOf("rewardId" to couponId))
    }

    companion object {
        const val ARG_CHALLENGE_ID = "challengeId"

        /** Opens the details of the challenge [id] from [fragment]'s navigation graph. */
        fun open(fragment: Fragment, id: String, view: View?) {
            // The id travels under ARG_CHALLENGE_ID, the same key onCreate reads it back from.
            fragment.findNavController().navigate(R.id.challengeDetailsFragment, bundleOf(ARG_CHALLENGE_ID to id))
        }
    }
}
