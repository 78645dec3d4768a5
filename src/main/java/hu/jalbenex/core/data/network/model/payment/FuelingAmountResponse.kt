package hu.jalbenex.core.data.network.model.payment

/** The amounts offered for a prepaid fuelling and the least and most that may be paid, in minor units. */
data class FuelingAmountResponse(val fuelingAmounts: List<FuelingAmount>, val minimumAmount: Long, val maximumAmount: Long)

data class FuelingAmount(val amount: Long, val isFavourite: Boolean)
