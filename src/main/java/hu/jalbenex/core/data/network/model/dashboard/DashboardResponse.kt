package hu.jalbenex.core.data.network.model.dashboard

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.dashboard.NotParticipatingPrizeWinningGameData

import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyTexts
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame

/**
 * The dashboard the backend serves: its block layout and the tiles with content.
 */
data class DashboardResponse(
    val blocks: List<DashboardBlock>,
    val tiles: List<DashboardTileResponse>,
    /** The home screen's seasonal decoration, if any. */
    val decoration: DashboardDecoration? = null,
)

/** Content of one block's tile. */
data class DashboardTileResponse(
    val name: String,
    val title: String?,
    val text: String?,
    val items: List<DashboardTileItemResponse>?,
    val tier: String? = null,
    val points: Int? = null,
    val tierMaxPoints: Int? = null,
    /** The tier-o-meter tile's texts (its welcome messages). */
    val loyaltyTexts: LoyaltyTexts? = null,
    /** The tier-o-meter tile's info box. */
    val tierometerInfo: TierometerInfo? = null,
    /** The agency tile's game. */
    val agencyGame: AgencyGame? = null,
    /** The prize-winning game tile's game, with the member's standing in it (campaignCrmId once entered). */
    val prizeWinningGame: NotParticipatingPrizeWinningGameData? = null,
    /** The scratch card tile's card: the member's scratch card. */
    val scratchCard: ScratchCard? = null,
    /** The subscriptions tile's products, each with the member's subscription once bought. */
    val subscriptions: List<SubscriptionItem>? = null,
    /** The minigame tile's game: the member's minigame. */
    val minigame: Minigame? = null,
)

/** An entry of a tile (a coupon, a challenge, a news item, ...). */
data class DashboardTileItemResponse(
    val id: String,
    val title: String?,
    val text: String?,
    /** A news item's picture and the page it opens. */
    val imageUrl: String? = null,
    val url: String? = null,
)
