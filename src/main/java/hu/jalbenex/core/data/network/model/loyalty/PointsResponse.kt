package hu.jalbenex.core.data.network.model.loyalty

/** The member's points: the balance the tier-o-meter counts towards the next tier. */
data class PointsResponse(val balance: Int)
