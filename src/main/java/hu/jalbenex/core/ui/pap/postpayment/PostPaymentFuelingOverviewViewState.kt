/*
 * Declares the sealed root type for this screen's view states.
 */
package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.di.base.CoreViewState

sealed class PostPaymentFuelingOverviewViewState : CoreViewState
