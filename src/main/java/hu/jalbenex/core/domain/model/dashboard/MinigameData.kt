package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.util.Listable

/** A minigame of the member as a row of the lists (the challenges tab, the home feed). */
data class MinigameData(val minigame: Minigame) : BaseDashboardData(), Listable
