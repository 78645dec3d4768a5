package hu.jalbenex.core.domain.model

import com.squareup.moshi.Json
import hu.jalbenex.core.domain.model.dashboard.BaseDashboardData
import hu.jalbenex.core.util.Listable

/**
 * One of the member's challenges (campaigns) as the lists show it; its details (stamps,
 * milestones) open in the challenge's details screen. An inactive challenge is a completed one.
 */
data class ChallengeItem(
    val id: String,
    val title: String,
    val description: String? = null,
    val iconUrl: String? = null,
    val totalStamps: Int? = null,
    val collectedStamps: Int? = null,
    val campaignCompletionMaxCount: Int? = null,
    @Json(name = "specialOffer") val isSpecialOffer: Boolean = false,
    val active: Boolean = true,
)

/**
 * The member's challenges of the challenges tab, with the scratch card and the minigames listed beside them; on the
 * home feed, the challenges tile's cards.
 */
data class ChallengesData(
    val challenges: List<ChallengeItem> = emptyList(),
    val scratchCard: Listable? = null,
    val minigames: List<Listable> = emptyList(),
) : BaseDashboardData()

/** A challenge running now, as a row of the challenges tab. */
data class ActiveChallengeItem(val item: ChallengeItem) : Listable

/** A completed challenge, as a row of the challenges tab and of the completed challenges list. */
data class CompletedChallengeItem(val item: ChallengeItem) : Listable

/** The header of the running or of the completed challenges; the completed one may offer all of them. */
data class RewardsChallengesHeader(val completedChallenges: Boolean, val showAllButtonVisible: Boolean) : Listable

/** The placeholder row while the challenges tab loads. */
data object RewardsChallengesShimmerLoadingView : Listable
