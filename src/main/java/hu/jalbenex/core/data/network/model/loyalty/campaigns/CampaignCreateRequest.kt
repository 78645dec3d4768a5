package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** Enters a loyalty member into a campaign's game with consent given. */
data class CampaignCreateRequest(
    val campaignId: String,
    val loyaltyProgramMemberId: String,
)
