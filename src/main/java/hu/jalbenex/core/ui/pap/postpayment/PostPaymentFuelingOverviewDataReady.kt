package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

/**
 * The view state that carries the fueling transaction to show, which may be null.
 */
data class PostPaymentFuelingOverviewDataReady(
    val summaryData: FuelingTransaction?
) : PostPaymentFuelingOverviewViewState()
