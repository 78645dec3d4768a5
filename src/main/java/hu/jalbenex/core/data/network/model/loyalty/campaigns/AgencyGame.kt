package hu.jalbenex.core.data.network.model.loyalty.campaigns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A campaign game run by a partner agency, as the backend sends it: the campaign and the agency's
 * own part of it ([agencyGame]).
 */
@Parcelize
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
    val challengesQty: Int,
    val achievementsQty: Int,
) : Parcelable
