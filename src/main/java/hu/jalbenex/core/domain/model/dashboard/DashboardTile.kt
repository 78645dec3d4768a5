package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame

/**
 * A tile of the home feed: the block it fills (WELCOME, TIEROMETER, COUPONS, NEWS, ...), its
 * heading and its entries (coupons, challenges, news items, ...).
 */
data class DashboardTile(
    val name: String,
    val title: String,
    val text: String,
    val entries: List<DashboardTileEntry>,
    /** The tier-o-meter tile's meter: the member's tier, points and the points the next tier starts at. */
    val tieroMeter: TieroMeterData? = null,
    /** The tier-o-meter tile's info box (TierometerInfoBox). */
    val tierometerInfo: TierometerInfo? = null,
    /** The agency tile's game (one that no agency SDK runs). */
    val agencyGame: AgencyGame? = null,
) : BaseDashboardData()

/** An entry of a tile; id is what the tile's action opens (a coupon's reward id, ...). */
data class DashboardTileEntry(
    val id: String,
    val title: String,
    val text: String,
)
