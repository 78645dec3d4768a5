package hu.jalbenex.core.domain.model.pap.selectfuelamount

/** The amounts offered for a prepaid fuelling and the least and most that may be paid, in minor units. */
data class FuelingAmountData(
    val fuelingAmounts: List<FuelingAmount>,
    val minimumAmount: Long,
    val maximumAmount: Long
)
