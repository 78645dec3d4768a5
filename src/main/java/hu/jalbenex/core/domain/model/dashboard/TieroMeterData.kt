/*
 * Bundles loyalty texts, points, tier limit and milestone presentation into one immutable
 * BaseDashboardData value for the dashboard.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyTexts
import hu.jalbenex.core.data.network.model.loyalty.PointsResponse
import hu.jalbenex.core.domain.model.TierLevel
import tierometer.MilestonesPresentationModel as j0_2

/**
 * The j0_2 type is the imported MilestonesPresentationModel and may be null, and both Boolean
 * flags are stored as passed, not computed here.
 */
data class TieroMeterData(
    val loyaltyTexts: LoyaltyTexts,
    val points: PointsResponse,
    val tierMaxPoints: Int,
    val currentTier: TierLevel,
    val milestonesPresentationModel: j0_2?,
    val expiryBubbleIsWarning: Boolean,
    val userIsAboutToReachNextLevel: Boolean
) : BaseDashboardData()
