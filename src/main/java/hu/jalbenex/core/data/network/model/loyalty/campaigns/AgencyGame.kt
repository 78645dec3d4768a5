package hu.jalbenex.core.data.network.model.loyalty.campaigns

import java.io.Serializable

/**
 * An agency game campaign of the member (sticker hunts run by a partner agency): the campaign's own
 * fields and, under agencyGame, the agency's links, the member's consent and daily progress.
 */
data class AgencyGame(
    val startDate: Long,
    val endDate: Long,
    val campaignDescription: String?,
    val campaignType: ChallengeType,
    val campaignId: String,
    val campaignName: String,
    val campaignCategory: String?,
    val rewardIconUrl: String?,
    val rewardTitle: String?,
    val rewardValue: String?,
    val campaignStatus: CampaignStatus,
    val campaignViewType: CampaignViewType,
    val consentConfirmed: Boolean,
    val agencyGame: AgencyGameExt,
    val challengesQty: Int?,
    val achievementsQty: Int?,
) : Serializable

/** The agency's part of an agency game. */
data class AgencyGameExt(
    val promoId: String?,
    val imageUrl: String?,
    val generalTermsConditionsUrl: String?,
    val privacyPolicyUrl: String,
    val winnersUrl: String?,
    val rulesUrl: String?,
    val consented: Boolean,
    val dailyUsage: Int,
    val dailyLimit: Int,
    val campaignCrmId: String?,
    val subType: AgencyGameSubtype,
) : Serializable

enum class AgencyGameSubtype { EVVORIX }

enum class CampaignStatus { Active }

enum class CampaignViewType { Simple_challenge_view }

enum class ChallengeType { other }
