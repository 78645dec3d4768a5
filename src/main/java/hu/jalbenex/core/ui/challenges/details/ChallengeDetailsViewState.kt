package hu.jalbenex.core.ui.challenges.details

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.ChallengeDetails

/** What the challenge details screen shows. */
sealed class ChallengeDetailsViewState : CoreViewState

/** The challenge is being loaded. */
data object ChallengeDetailsLoading : ChallengeDetailsViewState()

/** The challenge with its stamp card and milestones. */
data class ChallengeDetailsReady(val challenge: ChallengeDetails) : ChallengeDetailsViewState()

/** The challenge could not be loaded. */
data object ChallengeDetailsError : ChallengeDetailsViewState()
