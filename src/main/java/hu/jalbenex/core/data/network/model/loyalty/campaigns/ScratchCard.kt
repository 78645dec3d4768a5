package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** The member's scratch card of a campaign, valid until [campaignDateTo] (epoch millis). */
data class ScratchCard(
    val campaignId: String,
    val title: String,
    val iconUrl: String? = null,
    val campaignDateTo: Long,
)

/** What scratching the card revealed: a prize (a coupon added to the member's coupons) or none. */
data class ScratchCardResult(
    val won: Boolean,
    val prizeTitle: String? = null,
    val message: String? = null,
)
