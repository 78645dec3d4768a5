package hu.jalbenex.core.ui.pap.pumpselection

import hu.jalbenex.core.domain.model.pap.pumpselection.Pump

/**
 * Represents fetched pump list data.
 */
data class PumpListDataReady(val pumpList: List<Pump>) : PumpSelectionViewState()
