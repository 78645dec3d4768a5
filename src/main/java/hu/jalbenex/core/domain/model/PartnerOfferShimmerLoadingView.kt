package hu.jalbenex.core.domain.model

import hu.jalbenex.core.util.Listable

/** The placeholder row of the partner offers list while it loads. */
object PartnerOfferShimmerLoadingView : Listable
