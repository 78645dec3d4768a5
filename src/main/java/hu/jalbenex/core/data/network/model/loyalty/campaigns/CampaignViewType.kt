package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** How a campaign is shown. */
enum class CampaignViewType {
    Simple_challenge_view,
}
