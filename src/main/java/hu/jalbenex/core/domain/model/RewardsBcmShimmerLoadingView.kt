package hu.jalbenex.core.domain.model

import hu.jalbenex.core.util.Listable

/** The sticker tab's placeholder row while the first load runs. */
object RewardsBcmShimmerLoadingView : Listable
