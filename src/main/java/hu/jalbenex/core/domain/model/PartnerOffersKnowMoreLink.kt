package hu.jalbenex.core.domain.model

import hu.jalbenex.core.util.Listable

/** The "know more" link row above the partner offers, to the programme's web page on them. */
object PartnerOffersKnowMoreLink : Listable
