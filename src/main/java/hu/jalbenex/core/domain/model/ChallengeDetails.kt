package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType

/**
 * A challenge (campaign) as its details screen shows it: a stamp card when it counts stamps
 * ([totalStamps]), with the milestones unlocked on the way, and how many times it was completed
 * ([completionCount]) out of the most it can be ([campaignCompletionMaxCount], negative: no limit).
 */
data class ChallengeDetails(
    val id: String,
    val title: String,
    val description: String?,
    val type: ChallengeType = ChallengeType.other,
    val iconUrl: String? = null,
    val totalStamps: Int? = null,
    val collectedStamps: Int? = null,
    val campaignCompletionMaxCount: Int? = null,
    val completionCount: Int = 0,
    val specialOffer: Boolean = false,
    val active: Boolean = true,
    val milestones: List<MilestoneItem> = emptyList(),
) {
    fun isSpecialOffer(): Boolean = specialOffer

    fun isPunchCard(): Boolean = totalStamps != null
}
