package hu.jalbenex.core.data.network.model.payment

/** The amounts offered for a prepaid fuelling, in minor units. */
data class FuelingAmountResponse(val fuelingAmounts: List<FuelingAmount>)

data class FuelingAmount(val amount: Long, val isFavourite: Boolean)
