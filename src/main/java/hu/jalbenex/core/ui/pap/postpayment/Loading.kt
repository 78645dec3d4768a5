/*
 * A second data-free singleton view state, told apart from Init only by type.
 */
package hu.jalbenex.core.ui.pap.postpayment

object Loading : PostPaymentFuelingOverviewViewState()
