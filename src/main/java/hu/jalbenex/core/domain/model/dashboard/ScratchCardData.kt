package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.util.Listable

/** The member's scratch card as a row of the lists (the challenges tab, the home feed). */
data class ScratchCardData(val scratchCard: ScratchCard) : BaseDashboardData(), Listable
