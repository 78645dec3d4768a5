package hu.jalbenex.core.data.network.model.loyalty.campaigns

/**
 * The member's consent to a campaign's game (agency game, prize-winning game), sent to the backend;
 * the backend answers the record as it keeps it.
 */
data class CampaignConsentRequest(
    val campaignCrmId: String?,
    val campaignId: String?,
    val isConsentAccepted: Boolean,
)
