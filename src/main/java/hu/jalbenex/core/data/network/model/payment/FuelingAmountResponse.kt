package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmount

/** The amounts offered for a prepaid fuelling and the least and most that may be paid, in minor units. */
data class FuelingAmountResponse(val fuelingAmounts: List<FuelingAmount>, val minimumAmount: Long, val maximumAmount: Long)
