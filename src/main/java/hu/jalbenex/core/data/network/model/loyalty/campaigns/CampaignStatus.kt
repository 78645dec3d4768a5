package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** The state of a campaign. */
enum class CampaignStatus {
    Active,
}
