/*
 * The receipt screen's states: Init before any load, Loading while fetching, and SummaryDataReady
 * holding the transaction.
 */
package hu.jalbenex.core.ui.pap.summary

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

sealed class SummaryViewState : CoreViewState

object Init : SummaryViewState()

object Loading : SummaryViewState()

data class SummaryDataReady(val transaction: FuelingTransaction) : SummaryViewState()
