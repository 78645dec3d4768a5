package hu.jalbenex.core.ui.challenges.completed

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.ChallengeItem

/** The member's completed challenges; null while they load or when they could not be loaded. */
data class CompletedChallengesViewState(val challenges: List<ChallengeItem>?, val failed: Boolean = false) : CoreViewState
