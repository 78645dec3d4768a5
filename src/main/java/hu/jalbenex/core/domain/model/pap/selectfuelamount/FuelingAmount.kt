package hu.jalbenex.core.domain.model.pap.selectfuelamount

import hu.jalbenex.core.util.Listable

/** An amount offered for a prepaid fuelling, in minor units (hundredths); a favourite is offered first. */
data class FuelingAmount(val amount: Long, val isFavourite: Boolean = false) : Listable
